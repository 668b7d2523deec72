/*
 * Holds a match card's readiness flag and interaction info, plus replaceable callbacks for
 * asynchronous state queries and dismissal.
 */
package app.ui

class MatchCardState : ChannelHolder() {
    var isReady: Boolean = false

    var interactCallbackInfo: InteractCallbackInfo? = null

    //获取状态回调
    var onStateRequest: (callback: (Boolean) -> Unit) -> Unit = {
        callback ->
    }

    //状态消失回调
    var onDismiss: () -> Unit = {

    }

    companion object {
        const val defaultType: Int = 0
    }
}
