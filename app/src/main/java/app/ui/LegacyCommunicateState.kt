/*
 * Holds two optional events, a lazy-load and a clear-data event. Two states are equal only when
 * both events compare equal.
 */
package app.ui

class LegacyCommunicateState (
    @JvmField val lazyLoadEvent: OneShot<Any>? = null,
    @JvmField val clearDataEvent: OneShot<Any>? = null
) : ViewState {

    override fun toString(): String = """LegacyCommunicateState(lazyLoadEvent=${lazyLoadEvent}, clearDataEvent=${clearDataEvent})"""

    /**
     * With both events null the hash is 0 times 31 plus 0, which is 0.
     */
    override fun hashCode(): Int = ((lazyLoadEvent?.hashCode() ?: 0) * 31) + (clearDataEvent?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is LegacyCommunicateState -> false
            lazyLoadEvent != other.lazyLoadEvent -> false
            clearDataEvent != other.clearDataEvent -> false
            else -> true
        }
}
