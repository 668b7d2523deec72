package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

class AltStrategyFlagSupplier : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? =
        StrategyApiHolder.getStrategyApi().isFlagEnabledAlt(AFwS177S0000000_3.`get$arr$`(393))
}
