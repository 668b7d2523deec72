/*
 * Describes one message to preload as a Resource2, keyed by id alone. The constructor fixes the
 * type to "message", the priority to 0 and the metadata to null, so extras is always null.
 */
package app.ui

class IMMessagePreloadResource : Resource2 {
    /**
     * 资源唯一标识
     */
    override val resourceId: String

    /**
     * 资源类型
     */
    override val resourceType: String

    /**
     * 优先级（可选）
     */
    val priority: Int
    private val metadata: Map<String, Any>?

    constructor(resourceId: String) {
        this.resourceId = resourceId
        this.resourceType = "message"
        this.priority = 0
        // Because metadata is always null, the hash ends with a 0 term and toString prints
        // metadata=null.
        this.metadata = null
    }

    override fun hashCode(): Int {
        var result: Int
        result = resourceId.hashCode()
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + priority
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The other three fields are constant, so two instances are equal exactly when their
        // resourceId strings are equal.
        return java.lang.Boolean.valueOf((this === other) || (other is IMMessagePreloadResource) && (this.resourceId == other.resourceId) && this.resourceType == other.resourceType && this.priority == other.priority && this.metadata == other.metadata)
    }

    override fun toString(): String {
        return "IMMessagePreloadResource(resourceId=" + this.resourceId + ", resourceType=" + this.resourceType + ", priority=" + this.priority + ", metadata=" + this.metadata + ')'
    }

    override val extras: Map<String, Any>?
        /**
         * 扩展信息（可选）
         */
        get() = metadata

}
