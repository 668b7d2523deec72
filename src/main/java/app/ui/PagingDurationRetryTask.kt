/*
 * Polls a client feature producer for paging-duration values and applies them to the component.
 * While the feature is not ready, it reschedules itself on the component's handler.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.ab.FeedPagingDurationConfig
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPagingDurationComponent
import org.json.JSONObject

class PagingDurationRetryTask(
    private val extra: JSONObject,
    private val component: ViewPagerPagingDurationComponent,
    private val config: FeedPagingDurationConfig,
    private val aweme: Aweme
) : Runnable {
    private var retryCount = 0

    fun applyWeibullPagingDuration() {
        val featureResult = FeatureServiceUtils.getFeatureServiceManager()
            .getProducer("f_client_ai")
            ?.getFeature(
                "play_time_weibull",
                extra,
                "paging_duration"
            )
        // A list result is applied and clears pendingTask. Any other result, including null,
        // counts as not ready.
        if (featureResult is List<*>) {
            @Suppress("UNCHECKED_CAST")
            val list = featureResult as List<Float>
            component.updatePagingOffset(list, config, aweme)
            component.pendingTask = null
        } else {
            // At most four retries follow the first try, with delays of 700, 900, 1100 and 1300
            // ms.
            if (retryCount >= 4) return
            val delay = (retryCount + 1) * 200L + 500L
            retryCount++
            val handler = component.handler
            ViewUtils.postDelayed(delay, handler, this)
        }
    }

    override fun run() {
        // Throwables that the crash protector chooses to ignore are swallowed; all others are
        // rethrown.
        try {
            applyWeibullPagingDuration()
        } catch (e: Throwable) {
            if (!CrashProtector.shouldIgnore(e)) {
                throw e
            }
        }
    }
}
