/*
 * Groups the optional text, avatar and icon info of a relation label; each defaults to null.
 */
package app.ui

data class RelationLabelMeta(
    val textInfo: RelationLabelTextInfo? = null,
    val avatarInfo: AvatarSource2? = null,
    val iconInfo: Int? = null
)
