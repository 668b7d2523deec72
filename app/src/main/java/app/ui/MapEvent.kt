package app.ui

/**
 * Simple EventDescriptor for common case, name + params
 */
data class MapEvent(
    private val name: String,
    private val parameters: Map<String, String>
) : EventDescriptor() {
    override fun getName(): String = name

    /**
     * Returns the same map it was given, not a copy.
     */
    override fun getFields(): Map<String, Any?> = parameters
}
