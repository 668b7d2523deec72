/*
 * Suspend block run for the view model's mobClickSharePop step. For an in-app join request, it
 * fetches the trimmed sender's conversation, and the result goes to a
 * GroupInvitationAnalyticsListener bound to the view model. create copies the captured request and
 * view model into a new instance, and invoke creates that instance and runs it at once. The body
 * never suspends and returns Unit; other request types only produce the trace begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM$mobClickSharePop$1", f = "GroupInvitationVM.kt", l = {}, m = "invokeSuspend")
public final class MobClickSharePopCoroutine extends _0mlP implements Function2 {
    public final GroupJoinRequest $source;
    public final GroupInvitationVM this$0;

    public MobClickSharePopCoroutine(GroupJoinRequest groupJoinRequest, GroupInvitationVM groupInvitationVM, _03KS<? super MobClickSharePopCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$source = groupJoinRequest;
        this.this$0 = groupInvitationVM;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MobClickSharePopCoroutine(this.$source, this.this$0, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MobClickSharePopCoroutine) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceHelper.begin("GroupInvitationVM@e2e3.mobClickSharePop$1");
        SuspendTracker.onInvokeSuspend();
        // If a failed result is passed in, it is rethrown before any work is done.
        ResultUtils.throwOnFailure(obj);
        GroupJoinRequest source = this.$source;
        if (source instanceof InAppParams) {
            InAppParams inAppParams = (InAppParams) source;
            // The sender is trimmed of surrounding whitespace before the lookup.
            String sender = TextHelper.trim(inAppParams.getSender()).toString();
            ContactServiceHolder.getContactService().getImService().fetchConversation(new GroupInvitationAnalyticsListener(this.this$0), sender, null, "im_chat_group", false);
        }
        TraceHelper.end("GroupInvitationVM@e2e3.mobClickSharePop$1");
        return Unit.INSTANCE;
    }
}
