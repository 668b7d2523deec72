package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

object IntermediateLynxPreloadTask : Runnable {

    override fun run() {
        TraceHelper.beginSection("SearchInitTaskHelper@c7c1.preloadIntermediateLynxView$1")
        try {
            val preloadFlag = SearchPreloadSettings.lynxPreloadFlag.value
            SearchPreloadScheduler.preload(AFwS183S0000000_9.`get$arr$`(621), preloadFlag)
        } catch (error: Throwable) {
            if (!ExceptionFilter.isIgnorable(error)) {
                throw error
            }
        }
        TraceHelper.endSection("SearchInitTaskHelper@c7c1.preloadIntermediateLynxView$1")
    }
}
