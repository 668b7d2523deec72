/*
 * Marker event that carries the extra string parameters of a removed full-screen card.
 */
package app.ui

/**
 * Lynx 全屏卡片被移除的事件，[extra] 为附带参数
 */
internal data class LynxFullScreenCardRemovedEvent(val extra: Map<String, String>) : AbstractMarker() {
    override fun toString(): String = "LynxFullScreenCardBeRemoved(extra=$extra)"
}
