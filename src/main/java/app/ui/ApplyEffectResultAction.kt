/*
 * Callback that receives a result string once an effect apply ends. It tells the presenter's
 * listeners that applying finished, marks the edit model as having an applied effect, and reports
 * the result along with the elapsed time.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import kotlin.jvm.functions.Function1

class ApplyEffectResultAction(
    val presenter: EditorPresenter,
    val effectModel: EffectModel,
    val tabName: String,
    val position: Int,
    val startTime: Long
) : LambdaBase(1), Function1<String, Unit> {
    override fun invoke(result: String) {
        presenter.runAction { it.onEffectApplyFinished() }
        PublishEditHelper.markEffectApplied(presenter.editModel)
        // Latency is wall-clock milliseconds since startTime; for example, a start of 1000 and a
        // call at 1350 reports 350.
        EffectReporter.reportApplyResult(
            editModel = presenter.editModel,
            effectId = effectModel.key,
            categoryName = tabName,
            position = position,
            result = result,
            latencyMs = System.currentTimeMillis() - startTime,
            source = effectModel.source,
            designerId = effectModel.designerId
        )
    }
}
