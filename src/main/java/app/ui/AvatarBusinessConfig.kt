/*
 * An optional set of business variant holders, plus a priority that defaults to DEFAULT.
 */
package app.ui

data class AvatarBusinessConfig (
    val businesses: Set<VariantHolder<*>>? = null,
    val businessPriority: BusinessPriority = BusinessPriority.DEFAULT
)
