/*
 * Handles a debounced positive-feedback click on a message, with repeat clicks within 1000 ms
 * filtered by the base class. For non-smart-reply feedback it fills the like icon. In every case
 * it sends the feedback through FeedbackViewModel. Smart replies are then routed to the reply
 * service, and other types run a refresh runnable. Finally it launches FeedbackContentCoroutine on
 * a new scope.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.ai.impl.slot.FeedBackReusedSkeletonUIContent
import com.ss.android.ugc.aweme.im.ai.impl.slot.FeedbackViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS537S0100000_10

class DebouncedFeedbackClickListener(val owner: FeedbackSlotData, private val content: FeedBackReusedSkeletonUIContent, private val message: IMMessage) : DebouncedClickListener3(1000L) {
    override fun onValidClick(v: View) {
        if (owner.type != FeedbackType.SMART_REPLY) {
            FeedBackReusedSkeletonUIContent.bindIcon(content.likeIcon, R.raw.icon_thumbs_up_fill)
        }
        // The context is read before forcing the lazy view model and read again only if that first
        // read was null.
        var context = content.getContext()
        // 触发 feedbackViewModelLazy 的懒加载
        content.feedbackViewModelLazy.value
        if (context == null) {
            context = content.getContext()
        }

        // Built before the feedback is sent but invoked only for non-smart-reply types.
        val refreshSeverityMsg = AwS537S0100000_10(content, 2002)

        FeedbackViewModel.Companion.sendFeedback(message, owner, true)

        if (owner.type == FeedbackType.SMART_REPLY) {
            IMAIServiceHolder.getService().getReplyService().handleFeedback(context, message, true, "feed_back_btn")
        } else {
            refreshSeverityMsg.invoke()
        }
        // 在协程中继续处理反馈内容
        DispatcherProvider.dispatcher
        // Launched after either branch, so both feedback types continue into
        // FeedbackContentCoroutine.
        CoroutineLauncher.launch(ScopeFactory.create(ScopeContextProvider.context), null, null, FeedbackContentCoroutine(content, null), 3)
    }

}
