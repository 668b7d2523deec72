/*
 * Value key that compares by resourceId and caches its hash after the first hashCode call. Both
 * secondary constructors end up with an empty resourceId.
 */
package app.ui

class EffectCacheKey(val resourceId: String) {
    var cachedHashCode = 0

    constructor(unused: Int) : this("")

    constructor() : this(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val key = other as EffectCacheKey
        if (if (resourceId != null) resourceId != key.resourceId else key.resourceId != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Zero marks "not yet computed", so a resourceId whose hash is zero is rehashed on every
        // call.
        if (cachedHashCode == 0) {
            cachedHashCode = resourceId?.hashCode() ?: 0
        }
        return cachedHashCode
    }

    override fun toString(): String {
        return "EffectCacheKey(resource_id='$resourceId')"
    }
}
