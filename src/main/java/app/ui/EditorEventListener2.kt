/*
 * Turns editor events into analytics. Black screen and preview ready events read the edit model
 * from the provider and are skipped when it is null. Scroll state changes start a manual scroll
 * monitor scene on dragging and stop it on idle. The editor context is resolved lazily from the DI
 * container.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor

class EditorEventListener2(
    private val modelProvider: () -> VideoPublishEditModel?,
    override val diContainer: DiContainer
) : EditorEventListener, ApiComponentOwner {

    private val lazyEditor = LazyFactory2.create { it.get<EditorContext2>() }

    override fun onBlackScreen() {
        val model = modelProvider() ?: return
        EventSender.sendEvent("edit_black_screen_toast", EditMobParams.fromModel(model).params)
    }

    override fun onPreviewReady() {
        val model = modelProvider() ?: return
        // The report needs both the model and the editor; if either is missing, nothing is sent.
        val editor = lazyEditor.value ?: return
        EventReporter12.reportEditModel(model, editor)
    }

    override fun onScrollStateChanged(state: LoadState13) {
        val editor = lazyEditor.value
        if (!DebugSwitch.isEnabled()) return

        // The scene started here is stopped by the same name on IDLE, so both strings must match.
        if (state == LoadState13.DRAGGING) {
            val bus = ToolsEditEventHolder.bus
            val params = EventReporter12.getMonitorBaseData(null, editor).params
            ToolEditTracker.track(bus, "ep_main_track_manual_scroll_scene", -1, params)
        }
        if (state == LoadState13.IDLE) {
            CreativePerformanceMonitor.stopMonitor("ep_main_track_manual_scroll_scene")
        }
    }

    companion object {
        @JvmStatic
        fun checkDebugSwitch() {
            DebugSwitch.isEnabled()
        }
    }
}
