/*
 * Runs a runtime-permission request as a popup task with priority 0. createPopupContext builds a
 * context from the host activity. show then hands the host, permissions, listener and token
 * certificate to PermissionRequester.request, along with one object holding the allowed and denied
 * callbacks and another holding the dismiss callback.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS156S0400000_7
import kotlin.jvm.internal.AwS534S0100000_7

/**
 * 普通权限请求任务。
 */
class PermissionRequestTask(
    srcActivity: BaseHostActivity,
    @JvmField val permissions: Array<String>,
    listener: PermissionRequestListener,
    @JvmField val tokenCert: TokenCert,
    @JvmField val onAllowed: Function0<Unit>,
    @JvmField val onDenied: Function0<Unit>
) : BasePopup() {

    @JvmField
    val host: HostActivity = srcActivity

    @JvmField
    val listener: Listener = listener

    override fun show(popupContext: PopupContext, callback: DismissCallback) {
        // The requester instance is passed explicitly as the first argument of the static request
        // call.
        val requester = PermissionRequester.INSTANCE
        val current = host
        PermissionRequester.request(
            requester,
            current,
            permissions,
            AwS156S0400000_7(current, onAllowed, callback, onDenied, 3),
            listener,
            tokenCert,
            AwS534S0100000_7(callback, 277),
            80
        )
    }

    override fun getPriority(): Int = 0

    override fun createPopupContext(): PopupContext? {
        val current = host
        return if (current is HostActivity) {
            PopupContext(current, current, null)
        } else {
            null
        }
    }
}
