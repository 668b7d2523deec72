/*
 * Runnable that decides, from the algorithm-refresh service's state, whether to show a
 * feed-refresh tip or a finish toast on the home page, inside a trace span. run delegates to
 * applyRefreshState and rethrows a throwable unless ExceptionFilter reports it ignorable.
 * applyRefreshState needs ensureAlgoRefreshVM to succeed and the current home tab to be "For You".
 * The refreshing states reveal the toast view and schedule hideRunnable 3000 ms later, while
 * REFRESHED shows a ToastBuilder6 toast and resets the state to DEFAULT.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem
import com.ss.android.ugc.tiktok.lite.R

internal class AlgoRefreshToastTask(private val assembly: AlgoRefreshAssem) : Runnable {
  override fun run() {
    TraceLogger.begin("AlgoRefreshAssem@6ba.onNonPersonalizedToastReset\$1")
    try {
      applyRefreshState()
    } catch (t: Throwable) {
      if (!ExceptionFilter.isIgnorable(t)) throw t
    }
    TraceLogger.end("AlgoRefreshAssem@6ba.onNonPersonalizedToastReset\$1")
  }

  fun applyRefreshState() {
    try {
      assembly.ensureAlgoRefreshVM()
    } catch (e: Exception) {
      // Any Exception here ends the call with nothing shown or tracked.
      return
    }
    if ((assembly.homeTabAbilityLazy.value as HomeTabAbility?)?.currentTabName() != "For You") {
      return
    }
    val state = assembly.getAlgoRefreshService().state()
    when (state) {
      RefreshState3.REFRESHING,
      RefreshState3.REFRESHING_CONSECUTIVE -> {
        // Only REFRESHING_CONSECUTIVE consults isConsecutive; plain REFRESHING goes straight to
        // the toast checks.
        if (state == RefreshState3.REFRESHING_CONSECUTIVE &&
            assembly.getAlgoRefreshService().isConsecutive()
        ) return
        if (!assembly.getAlgoRefreshService().shouldShowToast()) return
        if (!assembly.shouldShowTip()) return
        assembly.getAlgoRefreshService().setToastShown(true)
        assembly.tipText?.let { it.text = it.resources.getString(R.string.j_b) }
        ViewUtils5.setVisibility(0, assembly.toastView())
        assembly.ensureAlgoRefreshVM()
        EventTracker43.trackEventAll("refreshing_feed_toast_show", mapOf("enter_from" to "homepage_hot"))
        // Removing a pending hideRunnable first makes a repeated show restart the 3000 ms delay
        // instead of queuing two hides.
        HandlerHook.viewRemoveCallbacks(assembly.toastView(), assembly.hideRunnable)
        HandlerHook.viewPostDelay(assembly.toastView(), assembly.hideRunnable, 3000L)
      }
      RefreshState3.REFRESHED -> {
        assembly.ensureAlgoRefreshVM()
        EventTracker43.trackEventAll("refresh_feed_finish_toast_show", mapOf("enter_from" to "homepage_hot"))
        FragmentUtils2.findActivity(assembly)?.let { activity ->
          val builder = ToastBuilder6(activity)
          builder.setIcon(R.raw.icon_tick_circle_fill)
          builder.setStyleAttr(R.attr.ys)
          builder.setText(R.string.j_8)
          builder.setDuration(3000L)
          builder.setCancelable(true)
          builder.show()
        }
        // Runs even when no activity was found, so a REFRESHED state leads to at most one attempt
        // at the finish toast.
        assembly.getAlgoRefreshService().setState(RefreshState3.DEFAULT)
      }
      RefreshState3.DEFAULT -> {}
    }
  }
}
