package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS178S0000000_4

class ExperimentFlagSupplier2 : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        val preview = AppContext.isPreview()
        val result = FlagGateFactory.createGate(AFwS178S0000000_4.`get$arr$`(4296), preview)
        return result
    }
}
