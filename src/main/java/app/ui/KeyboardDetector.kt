/*
 * Shows and hides the soft keyboard for a view that viewProvider supplies when asked. Construction
 * registers a global-layout listener and a window-focus listener on the scene's root view. Each
 * show or hide increments requestCount, records the kind of request and sets lockUntil to 500 ms
 * ahead. A failed show is retried, either through a post 100 ms later or through a window-focus
 * listener, and each retry carries the request id taken at that attempt.
 */
package app.ui

import Y.DispatchRunnable
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene

internal class KeyboardDetector(
    scene: Scene,
    val viewProvider: () -> View?,
    val windowFocusCheck: () -> Boolean,
    val listener: KeyboardActivationListener
) {
    val rootView: View = scene.mView
    val globalLayoutListener = DispatchingLayoutListener(this, 1)
    val windowFocusChangeListener = FocusStateListener(this)
    var requestCount = 0
    var lastRequest: KeyboardRequest? = null
    var lockUntil = 0L
    val screenHeight = rootView.context.resources.displayMetrics.heightPixels

    var retryOnFailure = true
    var visible = false
    var windowFocused = false
    var pendingShow = false
    var hasFocus = false
    var awaitingHide = false
    var focusPending = false
    var layoutChanged = false

    init {
        PlatformCallProxy.addOnGlobalLayoutListener(rootView.viewTreeObserver, globalLayoutListener)
        rootView.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusChangeListener)
    }

    /**
     * The default anchor is read from viewProvider at call time. A null anchor does nothing and
     * leaves requestCount as it is.
     */
    fun showKeyboard(anchor: View? = viewProvider()) {
        if (anchor == null) return

        ChatLogger.info(
            "KeyboardHelper",
            "showKeyBoard"
        )

        // The pre-increment gives this attempt the new count; for example, 3 becomes 4 and 4 goes
        // to the retry.
        val requestId = ++requestCount
        val showSuccess = requestShow(0, anchor)

        if (!showSuccess) {
            ChatLogger.info(
                "KeyboardHelper",
                "showKeyBoard Failed"
            )

            // With retryOnFailure set, the same request is posted to the anchor 100 ms later;
            // otherwise it waits on a window-focus change.
            if (retryOnFailure) {
                HandlerHook.viewPostDelay(
                    anchor,
                    DispatchRunnable(requestId, 0, anchor, this, 1),
                    100L
                )
            } else {
                rootView.viewTreeObserver.addOnWindowFocusChangeListener(
                    FocusRetryListener(requestId, 0, anchor, this)
                )
            }
        }
    }

    fun requestShow(flags: Int, anchor: View): Boolean {
        // If the input-method service can't be obtained, the call returns false and no state
        // changes.
        val imm = PlatformCallProxy.getSystemService(anchor.context, "input_method") as? InputMethodManager
            ?: return false
        lastRequest = KeyboardRequest.SHOW
        // Based on uptimeMillis, which wall-clock changes don't affect; for example, uptime 10000
        // gives lockUntil 10500.
        lockUntil = SystemClock.uptimeMillis() + 500L
        // Focus is requested first because showSoftInput acts on a focused view.
        anchor.requestFocus()
        return imm.showSoftInput(anchor, flags)
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(detector: KeyboardDetector) {
            val anchor = detector.viewProvider() ?: return
            val imm = PlatformCallProxy.getSystemService(anchor.context, "input_method") as? InputMethodManager
                ?: return
            // A hide also counts as a request, so requestCount moves past the id held by any
            // pending show retry.
            detector.requestCount++
            anchor.clearFocus()
            detector.lastRequest = KeyboardRequest.HIDE
            detector.lockUntil = SystemClock.uptimeMillis() + 500L
            // The result is only logged; hideKeyboard returns nothing.
            val result = imm.hideSoftInputFromWindow(anchor.windowToken, 0)
            ChatLogger.info(
                "KeyboardHelper",
                "hideKeyboard: $result"
            )
        }
    }
}
