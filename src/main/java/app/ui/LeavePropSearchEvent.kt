/*
 * Search event holding one enterMethod string; equality and hashing use only that field, so two
 * events with equal strings are interchangeable as map keys.
 */
package app.ui

class LeavePropSearchEvent(@JvmField val enterMethod: String) : SearchEvent4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LeavePropSearchEvent) {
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
     * Formats as LeavePropSearch(enterMethod=...), dropping the Event suffix of the class name.
     */
    override fun toString(): String {
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("LeavePropSearch(enterMethod=").append(enterMethod).append(')')
        )
    }
}
