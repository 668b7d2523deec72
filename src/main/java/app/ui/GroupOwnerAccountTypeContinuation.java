/*
 * Looks up a group owner's account tags as a coroutine body whose result is a String rather than
 * Unit. It asks the contact service for the user by id with the "im_local_db" source, follows the
 * user's business info to its B2C account info, and reads the tags from there. create copies the
 * id into a new instance, and invoke creates and runs it without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserB2CAccountInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.ReEditViewModel$reportWithGroupOwner$1$groupOwnerAccountType$1", f = "ReEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class GroupOwnerAccountTypeContinuation extends SuspendLambda implements Function2 {
    public final String userId;

    public GroupOwnerAccountTypeContinuation(String str, Continuation<? super GroupOwnerAccountTypeContinuation> c) {
        super(2, c);
        this.userId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        return (Continuation<Unit>) (Continuation) new GroupOwnerAccountTypeContinuation(this.userId, (Continuation) c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupOwnerAccountTypeContinuation) (Object) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReEditViewModel@fcd5.reportWithGroupOwner$1$groupOwnerAccountType$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String groupOwnerId = this.userId;
        // The user lookup runs synchronously inside the body, so the coroutine's dispatcher
        // decides which thread performs it.
        IMUser user = ContactServiceHolder.getInstance().getContactService().getUser(groupOwnerId, null, "im_local_db");
        IMUserBizInfo bizInfo;
        IMUserB2CAccountInfo accountInfo;
        String str;
        // Any null along the chain (no user, no business info, no account info or no tags) gives
        // the empty string, so the result is never null.
        if (user == null || (bizInfo = user.getImUserBizInfo()) == null
                || (accountInfo = bizInfo.getUserB2CAccountInfo()) == null
                || (str = accountInfo.getUserTags()) == null) {
            str = "";
        }
        TraceLogger.end("ReEditViewModel@fcd5.reportWithGroupOwner$1$groupOwnerAccountType$1");
        return str;
    }
}
