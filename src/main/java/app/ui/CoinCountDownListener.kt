/*
 * Relays countdown events from a coin task to an EcSearchCoinAssem: hide, progress and time ticks
 * go straight to its coinView, while onStateChanged drives a CoinListObserver stored on the assem.
 * RUNNING lazily creates that observer, registers it in coinListView's observers list and restarts
 * its countDownAction on its handler; PAUSE only unposts the action; STOP and COMPLETE unpost it,
 * drop the observer's handler and tickListener and clear the assem's reference, so the next
 * RUNNING builds a fresh observer.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.ui.EcSearchCoinAssem
import kotlin.jvm.internal.AwS144S0110000_33
import org.json.JSONObject

class CoinCountDownListener(val assem: EcSearchCoinAssem) : CoinCountDownCallback {

    override fun onHide() {
        assem.coinView?.hide()
    }

    override fun onProgressUpdate(progress: Float) {
        val coinView = assem.coinView
        val progressView = coinView?.progressView
        progressView?.setProgress(progress)
    }

    override fun onCountDownTimeUpdate(timeRemaining: Long) {
        Logger.log("onCountDownTimeUpdate currentThread: ${Thread.currentThread()}")
        assem.coinView?.updateTime(timeRemaining)
        // The time is stored on the assem as well as shown, so the last value survives even when
        // coinView is null.
        assem.countDownTime = timeRemaining
    }

    override fun onStateChanged(state: Int, payload: JSONObject?) {
        if (state == CoinTaskState.RUNNING.value) {
            val assemX = assem
            // Only one observer exists per assem: a second RUNNING reuses the existing one instead
            // of registering a duplicate in coinListView's list.
            if (assemX.coinListObserver == null) {
                val coinListObserver = CoinListObserver((assemX.countDownDuration.value as Number).toLong(), assemX)
                val coinListView = assemX.coinListView
                if (coinListView != null) {
                    if (coinListView.observers == null) {
                        coinListView.observers = ArrayList()
                    }
                    val observers = coinListView.observers
                    if (observers != null) {
                        (observers as ArrayList).add(coinListObserver)
                    }
                }
                assemX.coinListObserver = coinListObserver
            }
            val coinListObserver2 = assemX.coinListObserver
            coinListObserver2?.let {
                Logger.log("start countDown")
                val handler = it.handler
                // Unposting first keeps a restart from leaving two pending copies of
                // countDownAction; remaining then resets to duration, or to 3 when duration is
                // null.
                handler?.removeCallbacks(it.countDownAction)
                it.remaining = it.duration ?: 3L
                val handler2 = it.obtainHandler()
                handler2?.post(it.countDownAction)

                val sb = StringBuilder()
                sb.append("start countDown: handler: ")
                sb.append(it.obtainHandler())
                sb.append(" ")
                sb.append("countDownAction: ")
                sb.append(it.countDownAction)
                Logger.log(sb.toString())
            }
            return
        }

        if (state == CoinTaskState.PAUSE.value) {
            val coinListObserver = assem.coinListObserver
            coinListObserver?.let {
                Logger.log("pause countDown")
                val handler = it.handler
                handler?.removeCallbacks(it.countDownAction)
            }
            return
        }

        if (state == CoinTaskState.STOP.value) {
            val coinListObserver = assem.coinListObserver
            coinListObserver?.let {
                Logger.log("cancel countDown")
                val handler = it.handler
                handler?.removeCallbacks(it.countDownAction)
                it.handler = null
                it.tickListener = null
            }
            // Clearing the reference makes the next RUNNING state build and register a new
            // observer.
            assem.coinListObserver = null
            return
        }

        if (state == CoinTaskState.COMPLETE.value) {
            val view = assem.coinView
            // View.VISIBLE is 0, so completion is ignored while coinView exists but is not
            // visible, and the countdown is then left untouched.
            if (view != null && view.visibility != 0) {
                return
            }
            // A missing payload or a missing key yields false.
            val isSuccess = payload?.optBoolean("is_success") ?: false
            Logger.log("coin task complete in background thread")
            val assemRef = assem
            val uiTask = AwS144S0110000_33(assemRef, isSuccess, 2)
            ThreadDispatchHelper.runDelayed(0L, uiTask)

            val observerToCancel = assem.coinListObserver
            observerToCancel?.let {
                Logger.log("cancel countDown")
                val handler = it.handler
                handler?.removeCallbacks(it.countDownAction)
                it.handler = null
                it.tickListener = null
            }
            assem.coinListObserver = null
        }
    }
}
