/*
 * Search event holding one enterMethod string; equality and hash depend on that field alone, so
 * events with the same enterMethod compare equal.
 */
package app.ui

class ClickSearchIconEvent(@JvmField val enterMethod: String) : SearchEvent4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClickSearchIconEvent) {
            return false
        }
        if (enterMethod != other.enterMethod) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return enterMethod.hashCode()
    }

    /**
     * Renders as ClickSearchIcon(enterMethod=...) on a builder from StringBuilderPool.obtain,
     * turned into the string by StringBuilderPool.release.
     */
    override fun toString(): String {
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("ClickSearchIcon(enterMethod=").append(enterMethod).append(')')
        )
    }
}
