/*
 * Identifiers and entry values for the suggest emote page; only isSheet is non-null.
 */
package app.ui

public data class SuggestEmoteHierarchyData(
    public val seUid: String?,
    public val showEntrance: String?,
    public val uploadUserType: String?,
    public val anchorId: String?,
    public final val isSheet: Boolean) : HierarchyData
