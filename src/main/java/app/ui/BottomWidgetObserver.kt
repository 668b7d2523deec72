/*
 * Takes an effect bar component, merges seven of its state and event streams into one combined
 * flow, and hands each combined value to a collector built around the same component, all within a
 * named trace section.
 */
package app.ui

import androidx.lifecycle.asFlow
import Y.StickerStateCollector
import com.ss.android.ugc.slideslip.EffectBarWidgetComponent
import kotlinx.coroutines.flow.Flow

class BottomWidgetObserver(private val component: EffectBarWidgetComponent) {

    // 合并贴纸、特效栏与面板的各项状态，统一决定底部组件是否显示
    suspend fun observeEffectSelectStateToShowBottomWidget() {
        TraceSection.begin("EffectBarWidgetComponent@c8e.observeEffectSelectStateToShowBottomWidget$1")
        // The flows keep a fixed order: selected sticker, filtered and mapped sticker bar state,
        // enabled events, selected events, mapped panel tab data, effect select events and the
        // bottom widget visibility flag.
        val flows = arrayOf<Flow<*>>(
            component.getStickerRecorder().selectedStickerFlow,
            MappedFlow(
                TransformedFlow(StickerBarStateFilter(null), component.stickerBarStore.getStateFlow(), 6),
                8
            ),
            FlowAdapters.asFlow(component.enabledEvents()),
            FlowAdapters.asFlow(component.selectedEvents()),
            MappedFlow(
                component.getFilterProvider().getStickerModule().getPanelState().getTabLiveData().asFlow(),
                9
            ),
            FlowAdapters.asFlow(component.effectSelectEvents),
            component.bottomWidgetVisibleFlow
        )
        // The collect call suspends, so the trace end below runs only after the combined flow
        // completes.
        CombinedFlow(flows, 3).collect(StickerStateCollector(component, 20))
        TraceSection.end("EffectBarWidgetComponent@c8e.observeEffectSelectStateToShowBottomWidget$1")
    }
}
