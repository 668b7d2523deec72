/*
 * Looks up at most one contact from the local store as a coroutine body. create builds a fresh
 * copy and stores its first argument as the id list, invoke chains create and invokeSuspend, and
 * invokeSuspend does the lookup directly with no suspension point. Only the first id of the list
 * is used, so the result is always a list of zero or one user.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.user.ChatListIMUserUpdater$getLocalUser$2", f = "ChatListIMUserUpdater.kt", l = {}, m = "invokeSuspend")
public final class LocalUserLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the first argument passed to create; invokeSuspend casts it to a List whose first
    // element is read as a String id, so any other type fails with ClassCastException.
    public Object userIds;

    public LocalUserLoader(Continuation<? super LocalUserLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LocalUserLoader loader = new LocalUserLoader((Continuation) continuation);
        loader.userIds = obj;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocalUserLoader) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListIMUserUpdater@737c.getLocalUser$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value is a failure result, so a failed start never reaches the
        // lookup.
        ResultKt.throwOnFailure(obj);
        // Ids after the first are ignored and an empty list gives null here, which leaves the
        // empty result; for example ["a", "b"] looks up only "a".
        String userId = (String) CollectionsKt.firstOrNull((List) this.userIds);
        List listSingletonList = EmptyList.INSTANCE;
        if (userId != null) {
            IMContactApi.Companion.getClass();
            // Asks the contact service with the "im_local_db" source tag; a null user falls to the
            // else branch and yields the empty list.
            IMUser user = ContactServiceHolder.get().getContactService().getUser(userId, null, "im_local_db");
            if (user != null) {
                listSingletonList = Collections.singletonList(user);
                if (listSingletonList == null) {
                    listSingletonList = EmptyList.INSTANCE;
                }
            } else {
                listSingletonList = EmptyList.INSTANCE;
            }
        }
        TraceLogger.end("ChatListIMUserUpdater@737c.getLocalUser$2");
        return listSingletonList;
    }
}
