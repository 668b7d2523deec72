package app.ui

import kotlin.jvm.internal.AFwS307S0000000_27
import kotlin.jvm.internal.AwS589S0100000_27

class BanState(builder: BanStateBuilder) {
    val popupsByKey: MutableMap<String, PopupSession> = builder.popups.toMutableMap()
    val host: BanPopupHost = builder.host
    var currentPopup: PopupSession? = null
    val analyticsParams = mutableMapOf<String, String>()
    val actionParams = mutableMapOf<String, String>()

    fun showPopupByKey(key: String, params: Map<String, Any>) {
        currentPopup = popupsByKey[key]
        currentPopup?.show(params, BanStatusStore(this, key), AwS589S0100000_27(this, 418), AFwS307S0000000_27.`get$arr$`(28))
    }
}
