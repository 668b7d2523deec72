/*
 * Queues a permission request as a priority-0 popup. createPopupContext wraps the host activity,
 * and show forwards the host, permissions, listener and token certificate to
 * PermissionRequester.request.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS74S0500000_7

/**
 * 权限请求任务（在 PermissionRequestTask 基础上多一个 onError 回调）。
 */
class PermissionRequestWithErrorTask(
    srcActivity: HostActivity,
    @JvmField val permissions: Array<String>,
    listener: Listener,
    @JvmField val tokenCert: TokenCert,
    @JvmField val onAllowed: Function0<Unit>,
    @JvmField val onDenied: Function0<Unit>,
    @JvmField val onError: Function0<Unit>
) : BasePopup() {

    @JvmField
    val host: HostActivity = srcActivity

    @JvmField
    val listener: Listener = listener

    override fun show(popupContext: PopupContext, callback: DismissCallback) {
        val requester = PermissionRequester.INSTANCE
        val current = host
        // The first wrapper object receives onAllowed, the host, onDenied, the dismiss callback
        // and onError. The second wrapper receives only the dismiss callback.
        PermissionRequester.request(
            requester,
            current,
            permissions,
            AwS74S0500000_7(onAllowed, current, onDenied, callback, onError, 1),
            listener,
            tokenCert,
            AwS534S0100000_7(callback, 270),
            80
        )
    }

    override fun getPriority(): Int = 0

    override fun createPopupContext(): PopupContext? {
        val current = host
        // The popup context uses the host activity for both of its first two arguments.
        return if (current is HostActivity) {
            PopupContext(current, current, null)
        } else {
            null
        }
    }
}
