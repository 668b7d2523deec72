/*
 * Decides whether one conversation should appear in the recent list and returns the answer as a
 * Boolean. create stores the conversation to test, and invoke runs the body at once with Unit.
 * Every conversation is hidden when it belongs to an author supporter or has no last shown
 * message. Group chats must first pass extra gates.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.IAuthorSupporterHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.BaseRelationModel$recentLoader$2$1", f = "BaseRelationModel.kt", l = {}, m = "invokeSuspend")
public final class RecentChatFilter extends SuspendLambdaBase implements Function2 {
    // Set by create from the invoke argument; it must be a Conversation3, or invokeSuspend throws
    // ClassCastException.
    public Object conversation;
    public final ConversationDataSource2 dataSource;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("BaseRelationModel@f20a.recentLoader$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        Conversation3 conv = (Conversation3) this.conversation;
        ConversationDataSource2 source = this.dataSource;
        source.getClass();
        boolean groupChat = conv.isGroupChat();
        boolean shouldShow = true;
        // Group chats face extra gates. They are hidden outright when hideInGroup is set.
        // Otherwise they are shown only if group info exists, reports the chat not dissolved,
        // and no bulletin is pinned.
        if (groupChat) {
            if (source.settings.hideInGroup) {
                shouldShow = false;
                Boolean result = shouldShow;
                TraceLogger.end("BaseRelationModel@f20a.recentLoader$2$1");
                return result;
            }
            // A null group info helper hides every group chat, whatever its state.
            GroupInfoHelper info = (GroupInfoHelper) source.groupInfo.getValue();
            // Because of short-circuiting, the IM service is queried only when info exists and
            // reports the chat not dissolved.
            if (info == null || info.isDissolved(conv)
                    || IMServiceProvider.getIMService(false).getBulletinBoardService().isBulletinPinned(conv.getConversationId())) {
                shouldShow = false;
                Boolean result = shouldShow;
                TraceLogger.end("BaseRelationModel@f20a.recentLoader$2$1");
                return result;
            }
        }
        // Non-group chats meet only this check; group chats reach it only after passing every gate
        // above.
        if (((IAuthorSupporterHelper) source.authorSupporter.getValue()).isAuthorSupporterConversation(conv) || conv.getLastShowMessage() == null) {
            shouldShow = false;
        }
        Boolean result = shouldShow;
        TraceLogger.end("BaseRelationModel@f20a.recentLoader$2$1");
        return result;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ContinuationBase) (Object) create(o, (CoroutineContinuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    public RecentChatFilter(ConversationDataSource2 dataSource, CoroutineContinuation<? super RecentChatFilter> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object o, CoroutineContinuation<?> continuation) {
        // Each call gets a new instance, so the conversation slot is never shared between runs.
        RecentChatFilter ge = new RecentChatFilter(this.dataSource, (CoroutineContinuation) continuation);
        ge.conversation = o;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) ge;
    }
}
