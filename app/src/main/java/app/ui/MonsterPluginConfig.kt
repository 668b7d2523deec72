package app.ui

/**
 * Whether the commerce services come from the monster plugin. This build links no such plugin, so
 * the callers take their other branch and resolve the services through the registry.
 */
object MonsterPluginConfig {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
