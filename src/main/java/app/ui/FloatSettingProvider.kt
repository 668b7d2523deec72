package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS177S0000000_3

class FloatSettingProvider : Function0<Float> {
    override fun invoke(): Float {
        return FlagGateFactory.floatFlag(ContextHolder.getContext(), 0.1f, AFwS177S0000000_3.`get$arr$`(462))
    }
}
