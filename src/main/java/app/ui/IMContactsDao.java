/*
 * The contact store contract that IMContactsDaoImpl fulfils. It reads IMUser and MAFIMUser records
 * by id, by id list, in full, or as a top list sized by an int, and it writes SharePermission
 * records. Methods that take a Continuation return Object and are called as suspending operations.
 * The other methods return plain values.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser;
import com.ss.android.ugc.aweme.im.contacts.impl.model.SharePermission;

import java.util.List;

import kotlin.Unit;

public interface IMContactsDao {
    Object delete(Long l, Continuation<? super Unit> continuation);

    Object deleteList(List<Long> list, Continuation<? super Unit> continuation);

    int getCount();

    IMUser getIMUser(Long l);

    List<IMUser> getIMUserList();

    MAFIMUser getMafIMUser(long l);

    Object getSharePermission(Long l, Continuation<? super SharePermission> continuation);

    List<MAFIMUser> getTopMufUsers(int i);

    List<IMUser> getUsersByUids(List<Long> list);

    Object insertOrReplace(SharePermission sharePermission, Continuation<? super Unit> continuation);

    Object insertOrReplaceList(List<SharePermission> list, Continuation<? super Unit> continuation);

    Object updateSharePermission(SharePermission sharePermission, Continuation<? super Unit> continuation);
}
