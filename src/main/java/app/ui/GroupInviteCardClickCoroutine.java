/*
 * Coroutine body run after a group invite card click: it asks the contact service's user
 * repository to update the contact for the message sender, with a GroupLiveFollowReporter2 around
 * the group info holder as callback. create copies the message and holder onto a new continuation,
 * and invoke runs that copy with Unit while ignoring its first argument. There are no suspension
 * points, so the body completes in one call and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.GroupInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.ss.android.ugc.aweme.msg.DefaultGroupInviteCardClickHandler$handleGroupInviteClick$1", f = "GroupInvitationMessageProtocol.kt", l = {}, m = "invokeSuspend")
public final class GroupInviteCardClickCoroutine extends SuspendLambda implements Function2 {
    public final ChatMessage4 handler;
    public final ValueBox<GroupInfo> groupInfoHolder;

    public GroupInviteCardClickCoroutine(final ChatMessage4 handler, final Continuation continuation, final ValueBox groupInfoHolder) {
        super(2, continuation);
        this.handler = handler;
        this.groupInfoHolder = groupInfoHolder;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GroupInviteCardClickCoroutine(this.handler, (Continuation) continuation, this.groupInfoHolder);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((GroupInviteCardClickCoroutine) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.begin("DefaultGroupInviteCardClickHandler@90a8.handleGroupInviteClick$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(o);
        final ScopedIMUserRepo userRepo = ContactServiceHolder.getInstance().getUserRepo();
        // String.valueOf turns the sender into its text form, e.g. a numeric sender 42 becomes
        // "42", the id the repository is asked to update.
        final String stringValue = String.valueOf(this.handler.getSender());
        // The callback wraps the same groupInfoHolder instance the coroutine was created with, so
        // anything it writes lands in the caller's holder.
        final GroupLiveFollowReporter2 callback = new GroupLiveFollowReporter2(this.groupInfoHolder);
        userRepo.updateContact(callback, stringValue, null, "im_chat_group", false);
        final Unit instance = Unit.INSTANCE;
        TraceLogger.end("DefaultGroupInviteCardClickHandler@90a8.handleGroupInviteClick$1");
        return instance;
    }
}
