/*
 * Decides when to run the tooltip check for a strategy result. A comment-triggered result is
 * posted to the detector's handler and checked after 3000 ms. Any other trigger runs the check at
 * once on the calling thread.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector

/**
 * 触发气泡展示回调
 * 由评论触发时延迟 3 秒再检查展示，其余情况立即执行
 */
class CommentTriggerHandler(private val detector: HighIntentCommentDetector) :
    Function1<HashMap<String, String>, Unit> {

    override fun invoke(modelSubmitMap: HashMap<String, String>) {
        val triggerEvent = modelSubmitMap["trigger_event"]
        val showToolTipRunnable = ShowToolTipRunnable(detector, modelSubmitMap)

        // A missing trigger_event key reads as null and takes the immediate branch.
        if (triggerEvent == "livesdk_audience_live_message") {
            Logger.d(
                "DM_guidance",
                "The strategy is triggered by comment. We need to do a pending check in 3s"
            )
            detector.handler.value.postDelayed(showToolTipRunnable, 3000L)
        } else {
            showToolTipRunnable.run()
        }
    }
}
