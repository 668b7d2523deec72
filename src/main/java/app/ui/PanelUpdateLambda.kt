package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AFwS259S0000000_25

class PanelUpdateLambda(val assembler : Assembler, val component : BasePanelUIComponent) : LambdaBase(0), () -> Unit {
    override fun invoke() {
        assembler.applyConfig(component, AFwS259S0000000_25.`get$arr$`(263))
    }
}
