/*
 * Handles Long emissions for a NetworkHelper. Each one shows network tips on the helper's
 * activity, then either reports the error on a visible status view with a retry hook or retries
 * directly, and finally reports the request. onSubscribe stores the disposable so onComplete can
 * dispose it.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.prefab.NetworkHelper

internal class NetworkHelperObserver(private val helper: NetworkHelper,
                                     private val statusView: StatusView?,
                                     private val error: Exception
) : RxObserver<Long> {

    override fun onSubscribe(disposable: Disposable) {
        helper.disposable = disposable
    }

    override fun onNext(param: Long) {
        val activity: Activity? = helper.activity
        activity?.let { NetworkTipsHelper.showTips(it, helper.tipsKey, error, null) }
        // In state 0, the status view path runs only when the view exists and is VISIBLE (0). In
        // any other state, onRetry is invoked if it is set.
        if (helper.state == 0) {
            if (statusView != null && statusView.visibility == 0) {
                val statusView2 = statusView
                if (statusView2 != null) {
                    ErrorDialogHelper.report(statusView2, helper.tipsKey, error) { helper.onRetry?.invoke() }
                    ViewUtils.setVisibility(statusView2, 0)
                }
            }
        } else {
            val onRetry = helper.onRetry
            if (onRetry != null) {
                onRetry()
            }

        }
        NetworkMonitor.reportRequest(helper.requestId)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        if (helper.disposable != null && !helper.disposable!!.isDisposed) {
            helper.disposable!!.dispose()
        }
    }
}
