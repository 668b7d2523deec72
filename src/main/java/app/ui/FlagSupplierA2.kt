package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

class FlagSupplierA2 : Function0<Flag<*>?> {
    override fun invoke(): Flag<*> {
        val provider = DefaultFlagProvider.isEnabled()
        return FlagGateFactory.createGate(AFwS178S0000000_4.`get$arr$`(4292), provider)
    }
}
