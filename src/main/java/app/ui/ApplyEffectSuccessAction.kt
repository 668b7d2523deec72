/*
 * Zero-argument callback run when an effect apply succeeds. It reads the track slots for the
 * editor's current model. When there are any, it may reset filters, notifies listeners and
 * schedules follow-up work 500 ms later. In every case it then marks the edit model and reports a
 * "success" result with the elapsed time.
 */
package app.ui

import Y.ARunnableS20S1300000_32
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import kotlin.jvm.functions.Function0

class ApplyEffectSuccessAction(
    val presenter: EditorPresenter,
    val effectModel: EffectModel,
    val tabName: String,
    val position: Int,
    val startTime: Long
) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        val trackSlots = presenter.dialogHost.getTrackSlots(
            presenter.nleEditor.getNleModel()
        )
        if (trackSlots.isNotEmpty()) {
            // Only the first slot is examined for a filter.
            val trackSlot = ListProtector.get(trackSlots, 0) as NLETrackSlot
            val filter = ListUtils.findFilter(trackSlot.LJIJI())
            // Filters are reset when findFilter finds nothing in the first slot, or when the
            // filter it finds returns null from LIZJ().
            if (filter == null || filter.LIZJ() == null) {
                presenter.resetFilters()
            }
            presenter.runAction { it.onEffectApplySuccess(trackSlots) }
            // The delayed runnable gets the presenter, the slots, the effect and the tab name, and
            // runs half a second after this call.
            ViewUtils.postDelayed(
                500L,
                BPEAHandler(),
                ARunnableS20S1300000_32(
                    presenter,
                    trackSlots,
                    effectModel,
                    tabName,
                    0
                )
            )
        }
        // Runs even when there are no track slots, so an empty slot list still marks the model and
        // reports "success".
        PublishEditHelper.markEffectApplied(presenter.editModel)
        EffectReporter.reportApplyResult(
            editModel = presenter.editModel,
            effectId = effectModel.key,
            categoryName = tabName,
            position = position,
            result = "success",
            latencyMs = System.currentTimeMillis() - startTime,
            source = effectModel.source,
            designerId = effectModel.designerId
        )
    }
}
