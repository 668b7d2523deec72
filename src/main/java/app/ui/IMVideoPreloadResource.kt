/*
 * Describes one video to preload as a Resource2, storing a caller-given id and optional metadata,
 * with the type fixed to "video" and the priority to 0. Equality and hashing cover all four
 * fields.
 */
package app.ui

class IMVideoPreloadResource : Resource2 {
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

    constructor(resourceId: String, metadata: Map<String, Any>?) {
        this.resourceId = resourceId
        this.resourceType = "video"
        this.priority = 0
        this.metadata = metadata
    }

    override fun hashCode(): Int {
        var result: Int
        // Starts from the id hash, then adds each later field after multiplying by 31, so the
        // order of the fields changes the result.
        result = resourceId.hashCode()
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + priority
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The class check is exact, so an IMMediaVideoPreloadResource with the same id is not
        // equal.
        return java.lang.Boolean.valueOf((this === other) || (other is IMVideoPreloadResource) && (this.resourceId == other.resourceId) && this.resourceType == other.resourceType && this.priority == other.priority && this.metadata == other.metadata)
    }

    override fun toString(): String {
        return "IMVideoPreloadResource(resourceId=" + this.resourceId + ", resourceType=" + this.resourceType + ", priority=" + this.priority + ", metadata=" + this.metadata + ')'
    }

    override val extras: Map<String, Any>?
        /**
         * 扩展信息（可选）
         */
        get() = metadata

}
