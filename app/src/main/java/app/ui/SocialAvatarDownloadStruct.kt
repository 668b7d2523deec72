/*
 * Groups the dynamic and static avatar URLs with a style selection index.
 */
package app.ui

data class SocialAvatarDownloadStruct(
    val dynamicAvatarUrl: String,
    val staticAvatarUrl: String,
    val styleSelectionIndex: Int
)
