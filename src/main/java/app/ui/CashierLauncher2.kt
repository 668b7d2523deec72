/*
 * Opens the cashier sheet over the activity found from a context and owns a loading dialog that is
 * dismissed when the sheet's fragment is destroyed. The launch flags in the companion are shared
 * by all instances and are reset by the cbi-data fetch failure handler, on or posted to the main
 * thread.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierEnterParams
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierFragment

class CashierLauncher(private val context: Context) {

    companion object {
        /**
         * Volatile so that a write from one thread is seen by reads on any other.
         */
        @Volatile
        var launchStartTime: Long = 0L

        @Volatile
        var launching: Boolean = false
    }

    /**
     * Created on first access, so calling hideLoading before any show still constructs the dialog.
     */
    private val loading by lazy {
        LoadingDialog(context)
    }

    fun hideLoading() {
        // A failure while dismissing is reported instead of thrown, so the exception does not
        // reach the caller, such as the lifecycle callback below.
        try {
            loading.safeDismiss()
        } catch (e: Exception) {
            ErrorReporter.reportException(e)
        }
    }

    fun launch(
        paymentData: PaymentData,
        bindStartData: CashierStartData,
        key: CashierKey,
        actionGroup: ActionGroup?
    ) {
        val cashierFragment = CashierFragment().apply {
            this.enterParams = CashierEnterParams(
                payRequestId = key.payRequestId,
                key = key,
                paymentData = paymentData,
                payStartParams = bindStartData.payStartParams,
                localControlParams = bindStartData.localControlParams,
                cashierConfiguration = bindStartData.cashierConfiguration,
                actionGroup = actionGroup
            )
        }
        // Ties the loading dialog to the sheet: when the fragment is destroyed, the dialog is
        // dismissed.
        cashierFragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    hideLoading()
                }
            }
        )
        // If no activity can be found from the context, nothing is shown.
        TuxDialogHelper.findActivity(context)?.let { cashierFragment.showPeekSheet(it) }
    }
}
