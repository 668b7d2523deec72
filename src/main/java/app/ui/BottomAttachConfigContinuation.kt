package app.ui

import com.bytedance.als.StateHolder
import com.ss.android.ugc.slideslip.SlideSlipStickerPresenter

class BottomAttachConfigContinuation(private val presenter: SlideSlipStickerPresenter,
    private val stateHolder: StateHolder<Boolean>) {

    suspend operator fun invoke() {
        TraceLogger.begin("SlideSlipEffectGroupComponent@6915.getBottomComponentAttachConfig${"\$job\$1"}")
        // Suspends until the effect flow has emitted, then marks the component as attachable
        FlowUtils.awaitEmission(presenter.effectSubject)
        // This line runs only after the await returns. If effectSubject never emits, the holder is
        // never set and the end trace is never logged.
        stateHolder.setValue(true)
        TraceLogger.end("SlideSlipEffectGroupComponent@6915.getBottomComponentAttachConfig${"\$job\$1"}")
    }
}
