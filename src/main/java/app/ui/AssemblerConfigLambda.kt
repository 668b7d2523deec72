package app.ui

import com.bytedance.assem.arch.core.Assembler
import kotlin.jvm.internal.AFwS257S0000000_24

class AssemblerConfigLambda(val component: AssemblerHost) :
    Function1<Assembler, Unit>, LambdaBase(1) {

    override fun invoke(assembler: Assembler) {
        assembler.register(this.component, AssemConfigBlock())
        assembler.register(this.component, AFwS257S0000000_24.`get$arr$`(247))
    }
}
