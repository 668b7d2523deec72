package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS178S0000000_4

class ExperimentFlagSupplier3 : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        val flag = AppContext.isPreview()
        val gate = FlagGateFactory.createGate(AFwS178S0000000_4.`get$arr$`(4299), flag)
        return gate
    }
}
