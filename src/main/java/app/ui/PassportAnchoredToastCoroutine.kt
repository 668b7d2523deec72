/*
 * Shows an icon toast anchored to anchorView and suspends the caller inside a trace section until
 * the suspension is resumed. The continuation is stored in
 * PassportLoginManager.pendingContinuation before the toast is built. Any exception from building
 * or showing the toast goes to onToastShowFailed rather than out of the coroutine.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ToastContent
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun showToastForView(
            toastInfo: ToastContent,
            showToWhere: Long,
            anchorView: View
        ) {
            TraceSection.beginSection("PassportHelper@b0c0.showToastForView\$2")
            // 挂起直到 toast 消失或展示失败
            suspendCancellableCoroutine<Unit> { cont ->
                try {
                    // Stored first, so it is already set if any later step in this block throws.
                    PassportLoginManager.pendingContinuation = cont
                    val toast = IconToast(toastInfo.message, toastInfo.iconRes, showToWhere)
                    toast.anchorTo(anchorView)
                    val iconWidth = toastInfo.iconWidth
                    val iconHeight = toastInfo.iconHeight
                    // setIconSize is called only when both dimensions are non-null; a single
                    // missing value skips it entirely.
                    if (iconHeight != null && iconWidth != null) {
                        toast.setIconSize(iconWidth, iconHeight)
                    }
                    toast.setOnDismissListener(AnchoredToastDismissListener.INSTANCE)
                    toast.show()
                } catch (e: Exception) {
                    PassportLoginManager.onToastShowFailed()
                }
            }
            TraceSection.endSection("PassportHelper@b0c0.showToastForView\$2")
        }
