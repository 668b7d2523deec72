/*
 * Runs a highlight prediction model for a feed item, and after a delay hands the first stored
 * score to a callback on the main looper. The model handle is fetched lazily, once.
 * prefetchedScores is shared state that prefetchAfterDelay reads when its delay fires.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.feed.model.Aweme

object HighLightPrefetcher {
    var prefetchedScores: List<Float>? = null
    /**
     * Both counts are read once, when the object initializes.
     */
    val prefetchCount = HighLightSmartPrefetchConfigHolder.getConfig().prefetchCount
    val aheadPrefetchCount = HighLightAheadPrefetchConfigHolder.configLazy.value.prefetchCount
    val modelLazy: Lazy<AiModelHandle?> = lazy {
        ServiceManager.get(AiModelService::class.java).getModel("aweme_bark_predict")
    }

    fun prefetchAweme(aweme: Aweme) {
        // The model runs only when enableSmartPrefetch equals 2; any other value does nothing.
        if (HighLightSmartPrefetchConfigHolder.getConfig().enableSmartPrefetch == 2) {
            val input = PredictResult().apply {
                this.aweme = aweme
                this.aid = ""
            }
            modelLazy.value?.runAsyncDelay(0L, input, HighLightPrefetchCallback())
        }
    }

    fun prefetchAfterDelay(delayTime: Long, scoreCallback: (String) -> Unit) {
        ViewUtils.postDelayed(delayTime, BPEAHandler(Looper.getMainLooper())) {
            // If no scores are stored, or the list is empty when the delay fires, the callback is
            // not called.
            HighLightPrefetcher.prefetchedScores?.let { scores ->
                scores.firstOrNull()?.let {
                    scoreCallback.invoke(it.toString())
                }
            }
        }
    }
}
