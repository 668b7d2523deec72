package app.ui

import kotlin.jvm.internal.AFwS192S0000000_16

object AutofillConfig {
    @JvmField
    val isEnable = LazyFactory2.lazyOf(AFwS192S0000000_16.`get$arr$`(457))

    @JvmStatic
    fun isAutofillEnabled(): Boolean {
        return (this.isEnable.value as Boolean) && AdPaymentGate.isEnabled()
    }
}
