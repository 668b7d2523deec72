/*
 * Drives the preload task's check stage from reports about one provider's prediction feature. A
 * type-1 report emits a preload-check event once. A type-2 report reads the boolean prediction and
 * handles only the first one. It then unregisters the task's global feature listener once, and
 * either records success and starts preloading or records failure. The task's atomic flags make
 * each of these steps run at most once per task across repeated or concurrent reports.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabPreloadTask
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import org.json.JSONObject

class MiniDramaFeatureListener(
    private val task: MiniDramaTabPreloadTask
) : TrackingBridge {

    override fun report(type: Int, providerName: String?, featureName: String?) {
        // Reports for any other provider or feature name are ignored.
        if (providerName != "ttm_drama" ||
            featureName != "ttls_drama_tab_prediction_result") return

        when (type) {
            1 -> {
                if (task.predictionEventSent.compareAndSet(false, true)) {
                    TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream(
                        "mini_drama_tab_preload_check", JSONObject(), null
                    )
                }
            }
            2 -> {
                // If no producer or value is available, this returns before any flag is set, so a
                // later report can still be handled.
                val value = FeatureServiceProvider3.getFeatureServiceManager()
                    .getProducer("ttm_drama", 2)
                    ?.getBooleanFeature(
                        "ttls_drama_tab_prediction_result",
                        uniqueKey = "ttm_drama_ttls_drama_tab_prediction_result"
                    ) ?: return
                // 只处理第一次得到的预测结果
                if (!task.predictionHandled.compareAndSet(false, true)) return
                // The listener is removed at most once; the field is nulled so no stale reference
                // stays on the task.
                if (task.listenerRemoved.compareAndSet(false, true)) {
                    val listener = task.featureListener
                    if (listener != null) {
                        FeatureServiceProvider3.getFeatureServiceManager()
                            .removeGlobalFeatureChangeListener(listener)
                        task.featureListener = null
                    }
                }
                if (value) {
                    val stage = PreloadCheckStage.CAI_CHECK_SUCCESS
                    task.reportCheckStage(stage, null, null)
                    task.updateStage(stage)
                    task.startPreload()
                    return
                }
                // A false prediction records the fail stage with code "-1" and does not start
                // preloading.
                val stage = PreloadCheckStage.CAI_CHECK_FAIL
                task.reportCheckStage(stage, "-1", null)
                task.updateStage(stage)
            }
        }
    }

    /**
     * Declares the same provider and feature pair that report filters on.
     */
    override fun getTrackedEvents(): Map<String, List<String>> {
        return mapOf(
            "ttm_drama" to
                listOf("ttls_drama_tab_prediction_result")
        )
    }
}
