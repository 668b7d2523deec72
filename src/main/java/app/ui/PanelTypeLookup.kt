/*
 * Returns the known PanelType with this key, or a new one otherwise.
 */
package app.ui

object PanelTypeLookup {
    @JvmStatic
    fun getOrCreatePanelType(type: String): PanelType {
        return PanelType.knownTypes.find { it.key == type } ?: PanelType(type)
    }
}
