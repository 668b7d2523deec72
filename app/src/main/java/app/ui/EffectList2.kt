/*
 * Wraps a mutable list of Action5 as panel state; generated equality compares only the list, and
 * the two extra fields are constants.
 */
package app.ui

data class EffectList2(val list: MutableList<Action5>): PanelStateBase() {
    constructor(): this(mutableListOf())

    val defaultPosition = 0
    val fromCache = false

    /**
     * An empty list hashes to 1, so this gives (31+0)*31+1237 = 2198.
     */
    override fun hashCode(): Int {
        return (list.hashCode() * 31 + defaultPosition) * 31 + fromCache.hashCode()
    }

    override fun toString(): String {
        return "EffectList(list=$list, defaultPosition=$defaultPosition, fromCache=$fromCache)"
    }
}
