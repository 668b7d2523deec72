/*
 * Handles a click on a feedback slot's button, passing 1000 ms to its debouncing base class. A
 * valid click fills the dislike icon unless the slot is smart-reply, sends the feedback through
 * FeedbackViewModel, then opens the AI assistant for SMART_REPLY or routes to the business-chat
 * feedback URL for B2C. Last, it launches a coroutine on the main context to refresh the skeleton
 * content.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.ai.impl.slot.FeedBackReusedSkeletonUIContent;
import com.ss.android.ugc.aweme.im.ai.impl.slot.FeedbackViewModel;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;
import com.ss.android.ugc.tiktok.lite.R;

public final class FeedbackClickAction extends DebouncedClickListener3 {
    /**
     * Slot UI that owns the dislike icon, host context and view model.
     */
    public final FeedBackReusedSkeletonUIContent content;
    public final ChatMessage4 message;
    public final FeedbackSlotData slotData;

    public FeedbackClickAction(FeedbackSlotData slotData, FeedBackReusedSkeletonUIContent content, ChatMessage4 message) {
        super(1000L);
        this.slotData = slotData;
        this.content = content;
        this.message = message;
    }

    @Override
    public final void onValidClick(View view) {
        // Smart-reply clicks keep the current icon; any other type shows the filled thumbs-down.
        if (this.slotData.feedbackType != FeedbackType.SMART_REPLY) {
            FeedBackReusedSkeletonUIContent.bindIcon(this.content.dislikeIcon, R.raw.icon_thumbs_down_fill);
        }
        FeedBackReusedSkeletonUIContent content = this.content;
        Context context = content.getHostContext();
        FeedbackSlotData slotData = this.slotData;
        ChatMessage4 message = this.message;
        // Forces the lazily created view model to exist before feedback is sent.
        content.feedbackViewModelLazy.getValue();
        if (context == null) {
            context = content.getHostContext();
        }
        // Feedback is sent before any navigation, so it is recorded even when no context is
        // available.
        FeedbackViewModel.sendFeedback(message, slotData, false);
        switch (slotData.feedbackType) {
            case SMART_REPLY:
                // Without a host context, navigation is skipped but the refresh below still runs.
                if (context != null) {
                    AiServiceLocator.getService().getAssistantController().openAiAssistant(context, message, false, "feed_back_btn");
                }
                break;
            case B2C:
                if (context != null) {
                    // The route target is the URL the business chat feedback service returns for
                    // this message.
                    SmartRouter.buildRoute(context, BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getFeedbackService().getFeedbackUrl(message)).open();
                }
                break;
            default:
                // Any feedback type other than SMART_REPLY and B2C throws here.
                throw new NoWhenBranchException();
        }
        UiDispatcher dispatcher = UiDispatchers.DEFAULT;
        // Refresh the skeleton content asynchronously
        CoroutineLauncher.launch(ScopeFactory.create(MainContext.INSTANCE), null, null, new SkeletonRefreshSuspendLambda(content, null), 3);
    }
}
