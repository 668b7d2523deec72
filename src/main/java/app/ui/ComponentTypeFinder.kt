package app.ui

object ComponentTypeFinder {

    /**
     * Find a ComponentType by its type string.
     *
     * @param targetType The type string to search for
     * @return The matching ComponentType, or a default unknown type if not found
     */
    @JvmStatic
    fun findByName(targetType: String): ComponentType {
        // Returns the first registered key with this type. If none matches, it returns a new
        // "unknown" instance that is not in the registry.
        return SlashComponentRegistry.componentMap.keys.toList()
            .find { type ->
                targetType == type.type
            } ?: ComponentType("unknown")
    }
}
