package app.ui

import kotlin.jvm.internal.AFwS201S0000000_23

/**
 * Geoblock弹窗的节点状态追踪器，并上报`geoblock_popup_interruption`事件。
 */
internal object GeoblockPopupTracker {

    @Suppress("UNCHECKED_CAST")
    private val prefs: GeoblockPopupStore by lazy(AFwS201S0000000_23.`get$arr$`(171) as () -> GeoblockPopupStore)

    private var maxNode = -1

    private var savedNode = -1

    private var isBackground: Boolean? = null

    private var popupShown = false

    private fun loadState() {
        if (savedNode >= 0 && isBackground != null) return
        isBackground = prefs.getBoolean("is_background")
        savedNode = prefs.getInt("node")
        prefs.clear()
    }

    /**
     * 只执行一次：读取持久化的节点状态，节点有效时上报事件。
     */
    fun trackInterruption() {
        if (popupShown) return
        synchronized(this) {
            if (popupShown) return
            popupShown = true
            loadState()
            if (savedNode > 0) {
                AppServices.getEventLogger().logEvent(
                    "geoblock_popup_interruption",
                    mapOf(
                        "node" to savedNode.toString(),
                        "is_background" to if (isBackground == true) "1" else "0",
                    ),
                )
            }
        }
    }

    /**
     * 仅当节点大于已记录的最大节点时持久化该节点。
     */
    fun updateNode(node: Int) {
        synchronized(this) {
            if (maxNode < node) {
                maxNode = node
                loadState()
                prefs.putInt("node", node)
            }
        }
    }
}
