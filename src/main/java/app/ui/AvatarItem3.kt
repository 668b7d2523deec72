/*
 * Immutable avatar entry with a mutable selection-stroke flag and extras map.
 */
package app.ui

data class AvatarItem(
    val id: Long,
    val name: String,
    val icon: String,
    var hasStroke: Boolean,
    val isMoreItem: Boolean,
    val extra: Map<String, String>
)
