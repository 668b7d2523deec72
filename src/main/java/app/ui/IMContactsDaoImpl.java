/*
 * Adapts the synchronous IMContactsRawDao to the IMContactsDao contract. Each method either
 * forwards a call or maps between stored entities (IMUserEntity, SharePermissionEntity) and API
 * models (IMUser, MAFIMUser, SharePermission) through IMUserMapper, SharePermissionMapper or an
 * inline field copy. The Continuation-taking methods do all their work on the calling thread and
 * return Unit.INSTANCE or the value itself, so they never suspend. A null id or null permission
 * turns a call into a no-op, and a read with a null id returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser;
import com.ss.android.ugc.aweme.im.contacts.impl.model.SharePermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class IMContactsDaoImpl implements IMContactsDao {
    /**
     * The single backing store; every read and write in this class goes through it.
     */
    public final IMContactsRawDao dao;

    public IMContactsDaoImpl(IMContactsRawDao iMContactsRawDao) {
        this.dao = iMContactsRawDao;
    }

    @Override
    public final Object delete(Long l, Continuation<? super Unit> continuation) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("delete ");
        sb.append(l);
        StringBuilderUtils.release(sb);
        // A null id skips the store call entirely, so delete(null) succeeds without touching any
        // row.
        if (l != null) {
            long jLongValue = l.longValue();
            this.dao.delete(jLongValue);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insertOrReplaceList(List<SharePermission> list, Continuation<? super Unit> continuation) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("insertOrReplaceIMUser list size ");
        sb.append(list != null ? Integer.valueOf(list.size()) : null);
        StringBuilderUtils.release(sb);
        // An empty list returns before any filtering or store call. A non-empty list always
        // reaches the store, even if filtering removes every element.
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Only strictly positive user ids pass this filter. For input ids [5, 0, -3], only the
            // entry with id 5 is converted and written.
            if (((SharePermission) obj).getUserId() > 0) {
                arrayList.add(obj);
            }
        }
        // The target list is presized to the filtered count, or 10 when that count is not known,
        // so the mapping loop appends without regrowth.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(SharePermissionMapper.toEntity((SharePermission) it.next()));
        }
        // All surviving entries go to the store in one list call rather than one call per entry.
        this.dao.insertOrReplaceList(arrayList2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteList(List<Long> list, Continuation<? super Unit> continuation) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("deleteList ");
        sb.append(list);
        StringBuilderUtils.release(sb);
        // The id list goes to the store unchanged, with no null, empty or duplicate filtering at
        // this layer.
        this.dao.deleteList(list);
        return Unit.INSTANCE;
    }

    @Override
    public final int getCount() {
        return this.dao.getCount();
    }

    @Override
    public final MAFIMUser getMafIMUser(long j) {
        // A missing row yields null rather than an empty MAFIMUser.
        IMUserEntity mafUser = this.dao.getMafUser(j);
        if (mafUser != null) {
            return IMUserMapper.toMafUser(mafUser);
        }
        return null;
    }

    @Override
    public final List<MAFIMUser> getTopMufUsers(int i) {
        // The int is passed straight to the store as its limit. The result is mapped one to one,
        // preserving the store's order.
        List<IMUserEntity> topMufUsers = this.dao.getTopMufUsers(i);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(topMufUsers, 10));
        Iterator<IMUserEntity> it = topMufUsers.iterator();
        while (it.hasNext()) {
            arrayList.add(IMUserMapper.toMafUser(it.next()));
        }
        return arrayList;
    }

    @Override
    public final List<IMUser> getIMUserList() {
        // Every stored user is converted, so the result has the same size and order as the store's
        // list.
        List<IMUserEntity> allUsers = this.dao.getAllUsers();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(allUsers, 10));
        Iterator<IMUserEntity> it = allUsers.iterator();
        while (it.hasNext()) {
            arrayList.add(IMUserMapper.toIMUser(it.next()));
        }
        return arrayList;
    }

    @Override
    public final List<IMUser> getUsersByUids(List<Long> list) {
        ArrayList arrayList;
        List<IMUserEntity> usersByUids = this.dao.getUsersByUids(list);
        // A null store result is passed back as null rather than an empty list, so callers must
        // handle both null and empty.
        if (usersByUids != null) {
            arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(usersByUids, 10));
            Iterator<IMUserEntity> it = usersByUids.iterator();
            while (it.hasNext()) {
                arrayList.add(IMUserMapper.toIMUser(it.next()));
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    @Override
    public final Object getSharePermission(Long l, Continuation<? super SharePermission> continuation) {
        // Stays null when the id is null or no row exists for it.
        SharePermission sharePermission = null;
        if (l != null) {
            long jLongValue = l.longValue();
            SharePermissionEntity sharePermission2 = this.dao.getSharePermission(jLongValue);
            if (sharePermission2 != null) {
                // The entity is copied field by field into a fresh model: uid, both share
                // statuses, update time and extra.
                sharePermission = new SharePermission();
                sharePermission.setUserId(sharePermission2.uid);
                sharePermission.setUserShareStatus(sharePermission2.userShareStatus);
                sharePermission.setTtnShareStatus(sharePermission2.ttnShareStatus);
                sharePermission.setUpdateTime(sharePermission2.updateTime);
                sharePermission.setExtra(sharePermission2.extra);
            }
        }
        return sharePermission;
    }

    @Override
    public final Object insertOrReplace(SharePermission sharePermission, Continuation<? super Unit> continuation) {
        // Only an id of exactly 0 is skipped here. Unlike insertOrReplaceList, a negative id is
        // still written.
        if (sharePermission.getUserId() != 0) {
            this.dao.insertOrReplace(SharePermissionMapper.toEntity(sharePermission));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object updateSharePermission(SharePermission sharePermission, Continuation<? super Unit> continuation) {
        // A null permission is ignored. Otherwise the mapped entity is handed to the store's
        // update call.
        if (sharePermission != null) {
            this.dao.update(SharePermissionMapper.toEntity(sharePermission));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final IMUser getIMUser(Long l) {
        IMUser iMUserToIMUser = null;
        // A null id returns null without a store lookup. A missing row also yields null.
        if (l != null) {
            long jLongValue = l.longValue();
            IMUserEntity userByUid = this.dao.getUserByUid(jLongValue);
            if (userByUid != null) {
                iMUserToIMUser = IMUserMapper.toIMUser(userByUid);
            }
        }
        return iMUserToIMUser;
    }
}
