/*
 * Mutable holder for one resource's download state within a panel, keyed by panel name and
 * resource id, with value equality and hashing over all seven fields.
 */
package app.ui

class ResourceState(
    @JvmField val panelName: String,
    @JvmField val resourceId: String
) {
    /**
     * These vars all feed hashCode, so an instance used as a hash key must not change while it is
     * stored.
     */
    @JvmField var effectId: String? = null
    @JvmField var downloadProgress: Float = 0f
    @JvmField var resourcePath: String? = null
    @JvmField var isReady: Boolean = false
    @JvmField var inProgress: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceState) return false
        // The float is compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the bit-based hash.
        return panelName == other.panelName &&
            resourceId == other.resourceId &&
            effectId == other.effectId &&
            downloadProgress.compareTo(other.downloadProgress) == 0 &&
            resourcePath == other.resourcePath &&
            isReady == other.isReady &&
            inProgress == other.inProgress
    }

    /**
     * Fields are combined in the same order as equals, using multiplier 31; a null effectId or
     * resourcePath contributes 0.
     */
    override fun hashCode(): Int {
        var result = panelName.hashCode()
        result = 31 * result + resourceId.hashCode()
        result = 31 * result + (effectId?.hashCode() ?: 0)
        // toBits adds the float's raw IEEE bits, so 0.5f contributes 0x3F000000 before the next
        // multiply.
        result = 31 * result + downloadProgress.toBits()
        result = 31 * result + (resourcePath?.hashCode() ?: 0)
        result = 31 * result + ViewUtils.hashBoolean(isReady)
        result = 31 * result + ViewUtils.hashBoolean(inProgress)
        return result
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("ResourceState(panelName=")
                .append(panelName)
                .append(", resourceId=")
                .append(resourceId)
                .append(", effectId=")
                .append(effectId)
                .append(", downloadProgress=")
                .append(downloadProgress)
                .append(", resourcePath=")
                .append(resourcePath)
                .append(", isReady=")
                .append(isReady)
                .append(", inProgress=")
                .append(inProgress)
                .append(')')
        )
    }
}
