package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS178S0000000_4

class ExperimentFlagSupplier1 : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        val result = AppContext.isPreview()
        return FlagGateFactory.createGate(AFwS178S0000000_4.`get$arr$`(4295), result)
    }
}
