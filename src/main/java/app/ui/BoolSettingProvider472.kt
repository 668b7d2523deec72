package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS177S0000000_3

class BoolSettingProvider472 : Function0<Boolean> {
    override fun invoke(): Boolean {
        val enabled = DefaultFlagProvider.isEnabled()
        return FlagGateFactory.boolFlag(AFwS177S0000000_3.`get$arr$`(472), enabled)
    }
}
