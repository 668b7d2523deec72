package app.ui

import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import task.PreloadTask

class DeferredInitTask : PreloadTask() {

    init {
        configure(AFwS228S0000000_7.`get$arr$`(203))
    }

    override fun execute() {
        TaskExecutor2.submit(AwS534S0100000_7(this, 393))
    }
}
