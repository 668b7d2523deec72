/*
 * Handles two callbacks selected by kind. Kind 0 forwards a chosen image model to a card holder's
 * search view model. Kind 1 keeps running per-scene time totals as a host moves between background
 * and foreground. Kind 1 shares its state through LanguageParamUtil: a foreground switch records a
 * start time under label, and a background switch adds the time since that start to the total for
 * the same label. Other kinds do nothing.
 */
package Y

import app.ui.BackgroundSwitchEvent
import app.ui.ContextHolderC
import app.Consumer2
import app.ui.LanguageParamUtil
import app.ui.PhotoSearchData2
import app.ui.PhotoSearchImageModel
import app.ui.ScenePageHost
import app.StringBuilderUtils
import app.ui.TraceLogger

class EntityDurationConsumer : Consumer2 {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any?
    @JvmField
    var label: String?

    constructor(cards: ContextHolderC, kind: Int) {
        // When kind is 0, this form fixes label to switch_entity, and that label travels in the
        // action next to the selected model.
        this.kind = kind
        target = cards
        label = "switch_entity"
    }

    constructor(host: ScenePageHost, label: String?, kind: Int) {
        this.kind = kind
        target = host
        this.label = label
    }

    override fun accept(event: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("FYPProductImageCards@4c97.selectEntity\$7")
                val model = event as PhotoSearchImageModel
                val cards = target as ContextHolderC
                val viewModel = cards.searchViewModel
                // The action is sent only when the holder has a search view model; otherwise the
                // selection is dropped.
                if (viewModel != null) {
                    cards.context
                    // Every other action field is null, so the action carries only label and the
                    // model.
                    viewModel.sendAction(
                        PhotoSearchData2(
                            null, label, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, model, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null
                        )
                    )
                }
                TraceLogger.end("FYPProductImageCards@4c97.selectEntity\$7")
            }

            1 -> {
                TraceLogger.begin("TakoMessageMobCollect@3a69.initSessionCreatedAndSubscribeBackground\$1\$1")
                val event2 = event as BackgroundSwitchEvent
                // Events from other hosts are ignored. The comparison uses equals, so a null
                // target matches only an event whose host is also null.
                if (event2.host == target as ScenePageHost?) {
                    val r6 = event2.inBackground
                    // label is the scene key for both maps and must be non-null here, or the cast
                    // throws.
                    val sceneId = label as String
                    if (r6) {
                        val timestamp = System.currentTimeMillis()
                        // Updates are throttled to one per 300 ms.
                        if (timestamp - LanguageParamUtil.lastUpdateTime > 300L) {
                            // The throttle clock is one shared value, not kept per scene. A
                            // background switch for another scene within 300 ms also skips this
                            // update.
                            LanguageParamUtil.lastUpdateTime = timestamp
                            // No recorded start counts from now, so nothing is added.
                            // With start 1,000 and now 4,500, 3,500 ms is added.
                            val startTime = LanguageParamUtil.startTimes[sceneId] ?: timestamp
                            val duration = timestamp - startTime
                            val durationMap = LanguageParamUtil.totalDurations
                            val previousTotal = durationMap[sceneId] ?: 0L
                            durationMap[sceneId] = previousTotal + duration
                            StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                                .append("updateTotalDuration: ")
                                .append(durationMap[sceneId]))
                        }
                    } else {
                        val timestamp = System.currentTimeMillis()
                        // Each foreground switch overwrites the start time and is not throttled.
                        LanguageParamUtil.startTimes[sceneId] = timestamp
                    }
                }
                TraceLogger.end("TakoMessageMobCollect@3a69.initSessionCreatedAndSubscribeBackground\$1\$1")
            }
        }
    }
}
