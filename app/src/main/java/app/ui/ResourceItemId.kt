/*
 * Holds the optional effect id and resource id that mark the selected item.
 */
package app.ui

data class ResourceItemId(
    val curSelectedEffectId: String? = null,
    val curSelectedResId: String? = null,
)
