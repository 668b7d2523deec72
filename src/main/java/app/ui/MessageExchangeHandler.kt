/*
 * Parses JSON messages from the effect into a SortMode and routes them. Under the redesign
 * experiment, or outside the story/photo tabs, it only updates the effect panel's sort mode. In
 * the photo tab, when AIGCPhotoGenerationOptimization is enabled, it discards pending work, resets
 * the shoot method and either runs photoModeRecordCoroutine or sends the record action to
 * AigcStatusHandler. The branch depends on whether the panel is selected.
 */
package app.ui

import camera.ScopeHolder
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class MessageExchangeHandler(
    cameraApiComponent: ScopeHolder,
    private val statusHandler: AigcStatusHandler,
    private val shortVideoContext: ShortVideoContext,
    ) : EffectMessageListener {

    override val cameraApiComponent: LiveCameraApi = cameraApiComponent

    override val name: String
        get() = "messageExchange"

    override fun isEnabled(): Boolean = true

    /**
     * For example, {"event":{"name":"finishRecord","hideRecordButton":1}} becomes
     * SortMode(hideRecordButton = true, action = FINISH).
     */
    override fun onMessage(action: Int, message: String) {
        val sortMode = try {
            val json = JSONObjectProtectorUtils.getJSONObject(JSONObject(message), "event")
            SortMode(
                hideRecordButton = json.optInt("hideRecordButton", 0) != 0,
                action = parseRecordAction(JSONObjectProtectorUtils.getString(json, "name")), // throw by this if name is invalid
            )
        } catch (_: JSONException) {
            // The message is dropped on malformed JSON and also on an unknown name, because
            // parseRecordAction throws JSONException.
            return
        }

        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            statusHandler.runInLifecycleScope {
                statusHandler.effectPanel.setSortMode(sortMode)
            }
            return
        }

        if (!shortVideoContext.creativeModel.isInStoryTab && !shortVideoContext.isStoryOrPhotoTab) {
                statusHandler.runInLifecycleScope {
                statusHandler.effectPanel.setSortMode(sortMode)
            }
            return
        }

        // Story-tab messages end here without any change.
        if (shortVideoContext.creativeModel.isInStoryTab) {
            return
        }

        if (!AIGCPhotoGenerationOptimization.isEnabled()) {
            return
        }

        // onDiscard is queued on the lifecycle scope, so the lines below run before it.
        statusHandler.runInLifecycleScope { statusHandler.onDiscard() }

        statusHandler.effectPanel.setSortMode(sortMode)
        statusHandler.context.creativeModel.recordEffectModel.enterMethodFromEffect = null
        statusHandler.context.shootMethod = "record_button"

        // When the panel is not selected, the record action is ignored. photoModeRecordCoroutine
        // restores the record-button shoot method after 100 ms.
        if (!statusHandler.effectPanel.isSelected()) {
            if (AIGCPhotoGenerationOptimization.isEnabled()) {
                statusHandler.runInLifecycleScope {
                    statusHandler.effectPanel.setSortMode(sortMode)
                    CoroutineScope(Dispatchers.Main).launch { photoModeRecordCoroutine(statusHandler) }
                }
            }
            return
        }

        if (!AIGCPhotoGenerationOptimization.isEnabled()) {
            return
        }

        when (sortMode.action) {
            GreenScreenState.START -> statusHandler.createAigcTask()
            GreenScreenState.PAUSE -> statusHandler.runInLifecycleScope {
                statusHandler.onPrepare()
            }
            GreenScreenState.RESUME -> statusHandler.runInLifecycleScope { statusHandler.onSetup() }
            GreenScreenState.RELOAD -> statusHandler.runInLifecycleScope { statusHandler.onCleanup() }
            // The shoot method is set to "effect_generation" now. After 100 ms,
            // longPressRecordCoroutine sets it back to "record_button", so readers in that window
            // see the generation value. The duration is measured at the moment FINISH arrives.
            GreenScreenState.FINISH -> {
                if (!statusHandler.effectPanel.isSelected()) return
                statusHandler.context.shootMethod = "effect_generation"
                statusHandler.context.creativeModel.recordEffectModel.enterMethodFromEffect =
                    "effect_generation"
                statusHandler.runInLifecycleScope { statusHandler.onDone() }
                CoroutineScope(Dispatchers.Main).launch { longPressRecordCoroutine(statusHandler) }
                statusHandler.reportEffectDuration()
            }
        }
    }


    companion object {
        /**
         * Any name outside these five throws JSONException, which onMessage catches, so the
         * message is dropped.
         */
        private fun parseRecordAction(action: String): GreenScreenState = when (action) {
            "startRecord" -> GreenScreenState.START
            "pauseRecord" -> GreenScreenState.PAUSE
            "finishRecord" -> GreenScreenState.FINISH
            "resetRecord" -> GreenScreenState.RELOAD
            "resumeRecord" -> GreenScreenState.RESUME
            else -> throw JSONException("name: $action not supported")
        }
    }
}
