/*
 * Wraps code validation in UI state. It shows the loading view, disables resend and reports state,
 * then runs OtpValidateCodeAction on the default dispatcher. Afterwards it hides loading,
 * re-enables resend and clears the debounce flag. The loading view is looked up once and cached on
 * the fragment, so later lookups reuse it.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OtpValidateCodeOuterAction(
    fragment: OtpFragment,
    code: String
) {
    TraceLogger.beginRealSection("OtpFragment@1dbf.onValidateCode\$1")

    // 显示加载状态
    var loadingView = fragment.cachedView
    if (loadingView == null) {
        loadingView = fragment.view?.findViewById<View>(R.id.py1) as ContentView3?
        fragment.cachedView = loadingView
    }
    if (loadingView != null) {
        ViewUtils5.setViewVisibility(loadingView, View.VISIBLE)
    }
    fragment.disableResendButton()
    fragment.codeInputView

    // 确定提交模式
    val mode = if (fragment.isInputStale) "auto" else "manual"

    // 上报状态
    fragment.bnplModel?.let {
        StateReporter.reportState(it)
    }

    // 在Default线程处理
    withContext(Dispatchers.Default) {
        OtpValidateCodeAction(fragment, code, mode)
    }

    // 隐藏加载状态
    loadingView = fragment.cachedView
    if (loadingView == null) {
        loadingView = fragment.view?.findViewById<View>(R.id.py1) as ContentView3?
        fragment.cachedView = loadingView
    }
    if (loadingView != null) {
        ViewUtils5.setViewVisibility(loadingView, View.GONE)
    }

    fragment.enableResendButton()
    fragment.codeInputView

    fragment.isClickDebouncing = false

    TraceLogger.endRealSection("OtpFragment@1dbf.onValidateCode\$1")
}
