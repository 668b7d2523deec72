package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

class FirstStrategyFlagCheck : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? {
        if (!(OptimizationGate.firstStrategyGate.value as Boolean)) return false
        if (!(FirstStrategyFlag.flag.value as Boolean)) return false
        if (!FirstStrategyFlag.cached) {
            FirstStrategyFlag.cached = StrategyApiHolder.getStrategyApi().isFlagEnabled(AFwS177S0000000_3.`get$arr$`(398))
        }
        return FirstStrategyFlag.cached
    }
}
