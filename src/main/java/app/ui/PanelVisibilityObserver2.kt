/*
 * Collects the panel view model's visibility state into a collector given the frame layout and the
 * assem, inside a trace section that ends only after collection returns.
 */
package app.ui

import Y.StatefulFlowCollector
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelViewModel

/**
 * The observer only passes layout on to the collector and keeps no other state.
 */
class PanelVisibilityObserver2(
    val assem: TypingRecommendationPanelAssem,
    val layout: FrameLayout,
) {

    /**
     * The lazy's value is cast with as, so a value of any other type throws ClassCastException
     * before collection starts.
     */
    suspend fun observePanelVisibility() {
        TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.observePanelVisibility\$1")
        (assem.panelViewModelLazy.getValue() as TypingRecommendationPanelViewModel).visibilityState.collect(
            StatefulFlowCollector(
                layout, assem, 0
            )
        )
        TraceLogger.end("TypingRecommendationPanelAssem@d8fd.observePanelVisibility\$1")

    }
}
