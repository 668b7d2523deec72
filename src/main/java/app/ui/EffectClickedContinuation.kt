/*
 * Emits the clicked effect's info into the presenter's effect subject inside a trace section, so
 * code awaiting that subject sees the click.
 */
package app.ui

import com.ss.android.ugc.slideslip.SlideSlipStickerPresenter

class EffectClickedContinuation(
    private val presenter: SlideSlipStickerPresenter,
    private val effectClickMobInfo: EffectClickMobInfo
) {
    suspend operator fun invoke() {
        TraceLogger.begin("SlideSlipEffectGroupComponent@6915.onEffectClicked$1")
        presenter.effectSubject.emit(effectClickMobInfo)
        TraceLogger.end("SlideSlipEffectGroupComponent@6915.onEffectClicked$1")
    }
}
