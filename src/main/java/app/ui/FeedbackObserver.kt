/*
 * Dispatches Rx items by the type code fixed at construction. Type 0 logs each TouchPoint and
 * shows a toast only when the model built from it is a FeedIncentiveToast; type 1 handles realtime
 * feedback responses. Subscribe, error and completion signals are ignored, so a failed stream ends
 * with no effect here.
 */
package app.ui

import com.bytedance.touchpoint.api.model.FeedIncentiveToast
import com.bytedance.touchpoint.api.model.TouchPoint
import com.ss.android.ugc.aweme.plugin.realtimefeedbackexperiment.RealtimeFeedbackInterceptor

class FeedbackObserver(val type: Int) : RxObserver{
    override fun onNext(o: Any?) {
        when (type) {
            0 -> {
                val p1 = o as TouchPoint
                ActionLogger4.logTouchPoint(p1)

                val g = TouchPointManager.getManager().createModel(p1)
                if (g is FeedIncentiveToast) {
                    IncentiveToastHandler.show(g)
                }
            }
            1 -> {
                val response = o as RealtimeFeedbackInterceptor.RealtimeFeedbackModel.RealtimeFeedbackResponse
                // Comparing with true treats a null stop like false. On stop the timer is
                // cancelled and cleared first, then the kill switch is persisted, then the
                // callback runs.
                if (response.stop == true) {
                    RealtimeFeedbackInterceptor.timer?.cancel()
                    RealtimeFeedbackInterceptor.timer = null
                    RealtimeFeedbackInterceptor.settings.storage.storeBoolean("kill_switch", true)
                    RealtimeFeedbackInterceptor.onKillSwitch?.invoke()
                }
            }
        }
    }

    override fun onSubscribe(d: SubscriptionHandle?) {
    }

    override fun onError(e: Throwable?) {
    }

    override fun onComplete() {
    }
}
