/*
 * Drops every product-page preload cache through PdpPreloadManager under memory pressure. This
 * happens when a LOW_JAVA_MEM event carries code 8 or 9, or a LOW_PHYSICAL_MEM event carries extra
 * -100 or 15. A null event, a null type, any other type or any other value does nothing.
 */
package app.ui

class LowMemoryHandler : MemoryEventListener {
    override fun onEvent(memoryEvent: MemoryEvent?) {
        val type = memoryEvent?.type ?: return
        when (type) {
            LowMemoryType.LOW_JAVA_MEM -> {
                val code = memoryEvent.code
                if (code == 8 || code == 9) {
                    PdpLogger.log { memoryEvent.toString() + " flush all preload" }
                    PdpPreloadManager.refreshPreloadCaches()
                }
            }
            LowMemoryType.LOW_PHYSICAL_MEM -> {
                val extra = memoryEvent.extra
                if (extra == -100 || extra == 15) {
                    PdpLogger.log { memoryEvent.toString() + " flush all preload" }
                    PdpPreloadManager.refreshPreloadCaches()
                }
            }
            else -> {}
        }
    }

}
