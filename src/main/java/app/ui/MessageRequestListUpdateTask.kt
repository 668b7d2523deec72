package app.ui

import kotlin.jvm.internal.AFwS240S0000000_14

class MessageRequestListUpdateTask(
    @JvmField val oldHasItems: Boolean,
    @JvmField val oldIsLoaded: Boolean,
    @JvmField val newHasItems: Boolean,
    @JvmField val newIsLoaded: Boolean,
    @JvmField val assem: MessageRequestListAssem
) : Runnable {

    override fun run() {
        if (oldHasItems && !oldIsLoaded || newHasItems && !newIsLoaded) {
            val layoutManager = assem.layoutManager
            // Only update when the first item is currently laid out
            if (layoutManager != null && layoutManager.findViewByPosition(0) != null) {
                assem.getVm4().setState(AFwS240S0000000_14.`get$arr$`(439))
            }
        }
    }
}
