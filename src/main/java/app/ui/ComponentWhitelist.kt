/*
 * Holds configuration looked up by version code, computed lazily on first access and then reused.
 * componentTypes, navBarTypes and componentOrder all come from the same getAvailableAbilityTypes
 * call.
 */
package app.ui

object ComponentWhitelist {
    val componentTypes by lazy {
        getAvailableAbilityTypes(latestVersionCode)
    }

    val navBarTypes by lazy {
        getAvailableAbilityTypes(latestVersionCode)
    }

    val excludedComponentsById by lazy {
        getWhiteConfig().excludedComponents.toList()
    }

    val componentOrder by lazy {
        getAvailableAbilityTypes(latestVersionCode)
    }

    val componentSpecs by lazy {
        getBusinessAbilityTypes(latestVersionCode)
    }

    fun isExcluded(componentId: String): Boolean {
        return excludedComponentsById.contains(componentId)
    }

    fun isWhitelisted(componentName: String, componentId: String): Boolean {
        // A name match counts only when whiteComponents is set and the id is not in the excluded
        // list.
        val componentsWhiteList = WhiteComponentHolder.whiteComponents ?: return false
        val hit = componentsWhiteList.any { it.name == componentName }
        return hit && !isExcluded(componentId)
    }
}
