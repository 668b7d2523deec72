package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19
import kotlin.jvm.internal.AFwS248S0000000_19

class PopupEventListener2(obj: Any? = null) {
    var onShow: () -> Unit
    var onDismiss: () -> Unit
    var initVM: (ChatDialog) -> Unit

    init {
        val onShowLookup = AFwS196S0000000_19.`get$arr$`(516)
        val onDismissLookup = AFwS196S0000000_19.`get$arr$`(517)
        val initVMLookup = AFwS248S0000000_19.`get$arr$`(765)
        onShow = onShowLookup
        onDismiss = onDismissLookup
        initVM = initVMLookup
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PopupEventListener2) {
            return false
        }
        val listener = other
        if (this.onShow != listener.onShow) {
            return false
        }
        if (this.onDismiss != listener.onDismiss) {
            return false
        }
        if (this.initVM != listener.initVM) {
            return false
        }
        return true
    }

    override fun hashCode(): Int =
        (((this.onShow.hashCode() * 31) + this.onDismiss.hashCode()) * 31) + this.initVM.hashCode()

    override fun toString(): String =
        "EventListener(onShow=$onShow, onDismiss=$onDismiss, initVM=$initVM)"

}
