/*
 * Watches network quality during a publish task and shows a throttled toast while the network is
 * not strong. onStart does not start monitoring itself: it attaches a click callback to the task's
 * ClickPublishWaiter, and only that click registers a NetworkChangeObserver and runs the first
 * check. checkNetworkStatus records the status, may show a toast, and reposts itself on the main
 * handler, so the checks repeat. onCancel, onError and onFinish share one teardown: they clear
 * every pending main-handler message, which stops the repeating check, and unregister and drop the
 * observer.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.tiktok.lite.R

class DefaultWavePublisher : ApiCallback(2, TAG) {
  companion object {
    private const val TAG = "DefaultWavePublisher"
    private const val MONITOR_TAG = "PublishNetworkStatusMonitor"
  }

  @JvmField
  val publisherName: String = TAG
  @JvmField
  val networkStateService: INetworkStateService? = pluggableSpi(INetworkStateService::class.java)
  /**
   * Volatile because checkNetworkStatus may first run on the thread that fires the click callback
   * and later on the main handler.
   */
  @Volatile
  @JvmField
  var networkGood = false
  @JvmField
  var networkObserver: NetworkChangeObserver? = null
  /**
   * Zero means no toast has been shown yet, which lets the next poor-network check show one at
   * once.
   */
  @JvmField
  var lastToastTime = 0L
  @JvmField
  val mainHandlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

  // Re-checks the network status each time it runs
  @JvmField
  val networkCheckRunnable = Runnable {
    checkNetworkStatus()
  }

  override fun onCancel(task: Any?, event: CancelEvent?, taskIndex: Int, totalTasks: Int) {
    // Passing null removes every pending message and runnable, including the reposted
    // networkCheckRunnable, so the check loop ends here.
    getMainHandler().removeCallbacksAndMessages(null)
    networkObserver?.let {
      networkStateService?.removeNetworkChangeObserver(it)
    }
    networkObserver = null
  }

  /**
   * Same teardown as onCancel, so a failed publish also stops monitoring.
   */
  override fun onError(task: Any?, errorCode: ErrorCode?, taskIndex: Int, totalTasks: Int) {
    getMainHandler().removeCallbacksAndMessages(null)
    networkObserver?.let {
      networkStateService?.removeNetworkChangeObserver(it)
    }
    networkObserver = null
  }

  /**
   * Only the first EditModelContainer in taskContext.tasks is used, because the method returns or
   * throws inside the loop.
   */
  override fun onStart(task: Any?, taskContext: TaskContext) {
    for (container in taskContext.tasks) {
      if (container is EditModelContainer) {
        val editModel = container.editModel
        for (waiter in taskContext.tasks) {
          if (waiter is ClickPublishWaiter) {
            waiter.setClickCallback {
              // The observer is created lazily on the publish click and captures that edit model,
              // so no monitoring happens before the user clicks.
              networkObserver = NetworkChangeObserver(editModel, this)
              networkObserver?.let { networkStateService?.addNetworkChangeObserver(it) }
              checkNetworkStatus()
            }
            return
          }
        }
        // An EditModelContainer was found but no ClickPublishWaiter, so start fails.
        throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.normal.ClickPublishWaiter")
      }
    }
    // Reached only when no task is an EditModelContainer.
    throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")
  }

  /**
   * Same teardown as onCancel, run when the publish completes.
   */
  override fun onFinish(task: Any?, result: Any?, flag: Boolean, taskIndex: Int, totalTasks: Int) {
    getMainHandler().removeCallbacksAndMessages(null)
    networkObserver?.let {
      networkStateService?.removeNetworkChangeObserver(it)
    }
    networkObserver = null
  }

  fun getMainHandler(): Handler {
    return mainHandlerLazy.value
  }

  fun checkNetworkStatus() {
    // Any status other than STRONG counts as poor, including when the service lookup returned
    // null.
    val networkGood = networkStateService?.getNetworkStatus() == NetworkStatus.STRONG
    this.networkGood = networkGood
    ToolsLog.info(MONITOR_TAG, "Current network status: $networkGood")
    if (!networkGood) {
      ToolsLog.info(MONITOR_TAG, "currentNetwork is poor")
      showPoorNetworkToast(ModularPublishTimeoutSetting.valueLazy.value)
    }
    // Reposting at the end of every check makes this a loop that runs until a teardown callback
    // clears the handler.
    ViewUtils5.postDelayed(3600000L, getMainHandler(), networkCheckRunnable)
  }

  fun showPoorNetworkToast(toastMaintainTime: Int) {
    // Throttle: with toastMaintainTime 5000 and a toast at 10000 ms, a check at 13000 ms is
    // skipped because 3000 < 5000, and one at 15000 ms shows again.
    if (this.lastToastTime == 0L || System.currentTimeMillis() - this.lastToastTime >= toastMaintainTime) {
      ToolsLog.info("currentNetwork is poor and last show toast time is so long  or lastToastTime is 0")
      // The timestamp is stamped before the thread check and the activity check, so a posted toast
      // or an absent activity still counts toward the throttle.
      this.lastToastTime = System.currentTimeMillis()
      // Toasts are built only on the main thread; other threads hand off WeakNetToastRunnable to
      // the main handler instead.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        ViewUtils5.postRunnable(getMainHandler(), WeakNetToastRunnable)
        return
      }
      // With no current activity nothing is shown, yet lastToastTime has already been updated.
      val currentActivity = ActivityTracker.getCurrentActivity()
      if (currentActivity != null) {
        if (CenterToastConfig.isEnabled()) {
          val centerToast = ToastBuilder7(currentActivity)
          centerToast.setText(R.string.svh)
          centerToast.show()
        } else {
          val toastBuilder = ToastBuilder6(currentActivity)
          toastBuilder.setText(R.string.svh)
          toastBuilder.show()
        }
      }
    } else {
      ToolsLog.info(MONITOR_TAG, "currentNetwork is poor and last show toast time is so short")
    }
  }
}
