package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AFwS259S0000000_25

class ApplyCommonConfigTask(val assembler : Assembler, val component : BasePanelUIComponent) : Runnable {
    override fun run() {
        TraceLogger.begin("PanelConfigKt@fac5.applyCommonConfig$1$26")
        try {
            assembler.applyConfig(component, AFwS259S0000000_25.`get$arr$`(527))
        } catch (ex: Throwable) {
            if (!ExceptionFilter.isIgnorable(ex)) {
                throw ex
            }
        }
        TraceLogger.end("PanelConfigKt@fac5.applyCommonConfig$1$26")
    }
}
