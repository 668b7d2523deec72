package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

import X._03KS;
import X._0mlP;
import X._0myo;
import X._0zQT;

/**
 * Loads a user from the local contact store only. It returns a list of at most one user and never
 * returns null.
 */
@_0myo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.user.ChatListIMUserUpdater$getLocalUser$2", f = "ChatListIMUserUpdater.kt", l = {}, m = "invokeSuspend")
public final class LocalUserLoader extends _0mlP implements Function2 {
    public Object userIds;

    public LocalUserLoader(_03KS<? super LocalUserLoader> continuation) {
        super(2, (_03KS) continuation);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        LocalUserLoader continuation2 = new LocalUserLoader((_03KS) continuation);
        // The argument is the id list that this run reads.
        continuation2.userIds = obj;
        return (_03KS<Unit>) (_03KS) continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListIMUserUpdater@737c.getLocalUser$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // If the list yields no id, the result stays empty and no lookup happens.
        String str = (String) _0zQT.LJJJLIIL((List) this.userIds);
        List listSingletonList = EmptyItemList.INSTANCE;
        if (str != null) {
            IMContactApi.Companion.getClass();
            // A missing user also yields the empty list rather than null.
            IMUser user = ContactServiceHolder.get().getContactService().getUser(str, null, "im_local_db");
            if (user != null) {
                listSingletonList = Collections.singletonList(user);
                if (listSingletonList == null) {
                    listSingletonList = EmptyItemList.INSTANCE;
                }
            } else {
                listSingletonList = EmptyItemList.INSTANCE;
            }
        }
        TraceLogger.end("ChatListIMUserUpdater@737c.getLocalUser$2");
        return listSingletonList;
    }
}
