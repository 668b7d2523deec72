/*
 * Suspends the caller while an IconToast built from rowId and bound to the uiMatrix context is
 * shown, inside a trace section. cartItems is passed as the toast's third constructor argument.
 * The continuation is published to PassportLoginManager.pendingContinuation before anything can
 * throw, and exceptions are routed to onToastShowFailed instead of propagating.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.api.model.ToastContent
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun showToast(
            rowId: ToastContent,
            cartItems: Long,
            uiMatrix: Context
        ) {
            TraceSection.beginSection("PassportHelper@b0c0.showToast\$2")
            // 挂起直到 toast 消失或展示失败
            suspendCancellableCoroutine<Unit> { cont ->
                try {
                    PassportLoginManager.pendingContinuation = cont
                    val toast = IconToast(rowId.message, rowId.iconRes, cartItems)
                    toast.bindContext(uiMatrix)
                    val iconWidth = rowId.iconWidth
                    val iconHeight = rowId.iconHeight
                    // If either width or height is null, setIconSize is skipped.
                    if (iconHeight != null && iconWidth != null) {
                        toast.setIconSize(iconWidth, iconHeight)
                    }
                    toast.setOnDismissListener(ContextToastDismissListener.INSTANCE)
                    toast.show()
                } catch (e: Exception) {
                    PassportLoginManager.onToastShowFailed()
                }
            }
            TraceSection.endSection("PassportHelper@b0c0.showToast\$2")
        }
