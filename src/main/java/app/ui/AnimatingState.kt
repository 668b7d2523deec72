/*
 * Marks a panel as animating toward a target state, with value equality based only on that target.
 */
package app.ui

internal class AnimatingState(target: PanelState) : PanelState() {
    val target: PanelState = target

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatingState) return false
        if (target != other.target) return false
        return true
    }

    /**
     * Hashes only target so it agrees with equals, which compares nothing else.
     */
    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("Animating(target=").append(target).append(')')
        return StringBuilderUtils.toText(sb)
    }
}
