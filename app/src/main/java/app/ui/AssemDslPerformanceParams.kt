/*
 * Carries a host class and two optional flags as an immutable value whose equality and hash cover
 * all three fields.
 */
package app.ui

class AssemDslPerformanceParams(
    val host: Class<*>?,
    val isReused: Boolean?,
    val isLazy: Boolean?
) : BaseParams2() {

    /**
     * Flags default to false, not null, and equals compares the nullable values, so (host, null,
     * null) never equals an instance built here.
     */
    constructor(host: Class<*>?) : this(host, false, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssemDslPerformanceParams) return false
        if (host != other.host) return false
        if (isReused != other.isReused) return false
        if (isLazy != other.isLazy) return false
        return true
    }

    override fun hashCode(): Int {
        var result = host?.hashCode() ?: 0
        result = 31 * result + (isReused?.hashCode() ?: 0)
        result = 31 * result + (isLazy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AssemDslPerformanceParams(host=$host, isReused=$isReused, isLazy=$isLazy)"
    }
}
