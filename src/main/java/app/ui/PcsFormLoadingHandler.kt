/*
 * Two-argument callback keyed on form status: idle and submitting reset the loading ability, error
 * reports the page error and shows a tip whose action is PcsFormSubmitAction, and ready or loading
 * dismiss the overlay. Any other status throws.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.PcsFormFragment

/**
 * Drives the loading overlay from the form status and reports load results.
 */
class PcsFormLoadingHandler(
    @JvmField val loadingAbility: IPcsLoadingAbility?,
    @JvmField val fragment: PcsFormFragment
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    override fun invoke(view: Any?, status: Any?): Any? {
        if (status == IdleState20.INSTANCE || status == SubmittingState.INSTANCE) {
            loadingAbility?.resetLoading()
        } else if (status == ErrorState.INSTANCE) {
            // The error event is sent only when a primary reporter exists; a null pageError is
            // replaced by a plain Throwable, so a Throwable is always passed.
            val reporter = ReporterHolder.getPrimaryReporter()
            if (reporter != null) {
                reporter.onSessionEvent(
                    ApiErrorException(
                        fragment.formVm.stepIndex,
                        "",
                        (fragment.formVm.state as PcsFormPageState).pageError ?: Throwable()
                    )
                )
            }
            loadingAbility?.showLoading(TipsFactory.createDefaultTip(PcsFormSubmitAction(fragment)), null, null)
        } else if (status == ReadyState.INSTANCE || status == LoadingState.INSTANCE) {
            loadingAbility?.dismissLoading()
            // The landing event is reported only once per fragment.
            if (!fragment.landingReported) {
                val reporter = ReporterHolder.getPrimaryReporter()
                if (reporter != null) {
                    reporter.onLinkEvent(TetrisLoadSectionInfo(fragment.formVm.stepIndex))
                }
                // The flag is set even when no reporter exists, so a missing reporter skips the
                // landing report for good.
                fragment.landingReported = true
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
