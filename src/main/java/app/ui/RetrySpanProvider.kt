/*
 * Builds a RetryMessageSpan for the "retry" rule, resolving both colors from theme attributes on
 * each call.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.tiktok.lite.R

class RetrySpanProvider(
    val context: Context,
    val onRetry: () -> Unit,
    val onResend: () -> Unit,
    val message: Message?
) : RenderRule() {

    override fun getRuleNames() = ListUtils16.asList("retry")

    override fun createSpan(
        context: RenderContext3,
        resolver: PropStore,
        value: RenderParams
    ): Any? {
        // An attribute that does not resolve falls back to 0.
        val normalColor = ThemeAttrResolver2.resolveColor(R.attr.a12, this.context) ?: 0
        val errorColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, this.context) ?: 0
        // onRetry runs on every background draw, while onResend runs only when a retryable span is
        // clicked.
        return RetryMessageSpan(
            normalColor = normalColor,
            errorColor = errorColor,
            onBackgroundDraw = onRetry,
            onClickAction = { onResend() },
            message = message
        )
    }
}
