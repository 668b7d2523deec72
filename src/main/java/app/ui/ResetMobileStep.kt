/*
 * Reuses ResetPhoneStep's request logic under the name "RESET_MOBILE" and adds its own
 * dialog-based execute.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.wallet.biz.commonpage.WalletCommonStepDialogFragment

/**
 * RESET_MOBILE 步骤：[execute] 以 [WalletCommonStepDialogFragment] 弹窗展示，
 * [realExecute] 交给 [ResetPhoneStep] 的请求逻辑。
 */
class ResetMobileStep(
    sessionToken: String,
    val tokenProvider: () -> String,
) : ResetPhoneStep(sessionToken, tokenProvider) {

    override val name: String get() = "RESET_MOBILE"

    override fun execute(
        host: HostActivity,
        resultListener: StepCallback3,
        pnsPageId: String,
    ) {
        // Confirming in the dialog calls proceed with the page id, and dismissing it calls cancel.
        // If there is no top host, the method returns without showing anything or calling the
        // listener.
        WalletCommonStepDialogFragment(
            this,
            { resultListener.proceed(pnsPageId) },
            { resultListener.cancel() }
        ).show(
            AppContextHolder6.getActivityTracker().getTopHost()?.fragmentManager ?: return,
            "common_step_dialog"
        )
    }

    override suspend fun realExecute(host: HostActivity, resultListener: StepResultListener) {
        // This delegates to the inherited performRequest and ignores host.
        performRequest(resultListener)
    }

}
