/*
 * Coroutine body that turns a user and a conversation into a Boolean saying whether group chat can
 * be enabled. invoke copies the flag into a fresh instance, stores both arguments on it, and runs
 * invokeSuspend directly. invokeSuspend never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import kotlin.Unit;

@CoroutineMetadata(c = "detailpage.actions.CreateGroupChatActionKt$updateEnable$1$1", f = "CreateGroupChatAction.kt", l = {}, m = "invokeSuspend")
public final class GroupChatEnableJob extends CoroutineLambda implements ThreeArgFunction {
    public IMUser currentUser;
    public Conversation conversation;
    // When true, a conversation in the spam inbox blocks enabling even for an eligible user.
    public final boolean excludeSpamInbox;

    public GroupChatEnableJob(boolean excludeSpamInbox, SuspendContinuation<? super GroupChatEnableJob> continuation) {
        super(3, (SuspendContinuation) continuation);
        this.excludeSpamInbox = excludeSpamInbox;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        IMUser iMUser = (IMUser) obj;
        Conversation conversation = (Conversation) obj2;
        SuspendContinuation continuation = (SuspendContinuation) obj3;
        GroupChatEnableJob groupChatEnableJob = new GroupChatEnableJob(this.excludeSpamInbox, continuation);
        groupChatEnableJob.currentUser = iMUser;
        groupChatEnableJob.conversation = conversation;
        return groupChatEnableJob.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        IMUser iMUser = this.currentUser;
        Conversation conversation = this.conversation;
        // A null user counts as ineligible, and a null conversation counts as not in the spam
        // inbox.
        boolean isGroupChatEligible = iMUser != null ? GroupChatEligibilityKt.isGroupChatEligible(iMUser) : false;
        boolean isSpamInbox = conversation != null ? ConversationFilters.isSpamInbox(conversation, false) : false;
        // Example: an eligible user in a spam conversation gives false with excludeSpamInbox true
        // and true with it false.
        return Boolean.valueOf(this.excludeSpamInbox ? isGroupChatEligible && !isSpamInbox : isGroupChatEligible);
    }
}
