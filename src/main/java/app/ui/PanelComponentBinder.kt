package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AFwS232S0000000_10

internal class PanelComponentBinder(
    private val assembler: Assembler,
    private val component: BasePanelUIComponent,
) : Function0<Unit> {
    override fun invoke() {
        assembler.addComponent(component, AFwS232S0000000_10.`get$arr$`(47))
    }
}
