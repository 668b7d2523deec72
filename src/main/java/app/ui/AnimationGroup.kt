/*
 * Describes one batch of genius models with their per-id animations, along with flags for
 * animating and running in parallel, an optional finish callback and a mutable beforeActionInfo
 * preset. equals and hashCode compare every property, including the onFinish lambda, so two groups
 * with equal content but different lambda instances are normally unequal. Because beforeActionInfo
 * and onFinish are var, a group's hash changes if either is reassigned after the group is placed
 * in a hashed collection.
 */
package app.ui

class AnimationGroup(
    val type: AnimationGroupType = AnimationGroupType.NONE,
    val animated: Boolean,
    val parallel: Boolean = false,
    val geniusModels: List<GeniusModel> = emptyList(),
    val geniusIdToAnimations: Map<String, AnimationsInfo> = emptyMap(),
    var onFinish: ((Boolean) -> Unit)? = null
) {
    private val detached = false
    var beforeActionInfo: AnimationPreset? = null
    /**
     * Prints the overridden content hash rather than an identity hash, so equal groups print the
     * same number. It shows only the sizes of the model list and the animation map.
     */
    override fun toString(): String {
        return StringBuilder().append("AnimationGroup")
            .append(this.hashCode())
            .append("(type=")
            .append(this.type)
            .append(" animated:")
            .append(this.animated)
            .append(" parallel:")
            .append(this.parallel)
            .append(" geniusModels:")
            .append(this.geniusModels.size)
            .append(" geniusIdToAnimations:")
            .append(this.geniusIdToAnimations.size)
            .append(" beforeActionInfos:")
            .append(beforeActionInfo?.toString())
            .append(")")
            .toString()
    }

    companion object {
        const val DEFAULT_PRIORITY = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationGroup) return false
        if (type != other.type) return false
        if (animated != other.animated) return false
        if (parallel != other.parallel) return false
        if (detached != other.detached) return false
        if (geniusModels != other.geniusModels) return false
        if (geniusIdToAnimations != other.geniusIdToAnimations) return false
        if (beforeActionInfo != other.beforeActionInfo) return false
        if (onFinish != other.onFinish) return false
        return true
    }

    /**
     * Combines the same fields that equals compares with the usual 31 multiplier, so equal groups
     * hash equally; null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + animated.hashCode()
        result = 31 * result + parallel.hashCode()
        result = 31 * result + detached.hashCode()
        result = 31 * result + geniusModels.hashCode()
        result = 31 * result + geniusIdToAnimations.hashCode()
        result = 31 * result + (beforeActionInfo?.hashCode() ?: 0)
        result = 31 * result + (onFinish?.hashCode() ?: 0)
        return result
    }
}
