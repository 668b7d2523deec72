/*
 * Artist name and verified flag, defaulting to empty and false.
 */
package app.ui

data class MusicSubTitleInfo(
    val artistName: String = "",
    val isVerified: Boolean = false
)
