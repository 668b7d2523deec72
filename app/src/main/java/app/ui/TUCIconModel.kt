/*
 * Icon data whose type defaults to the ordinal of IconSource2.LOCAL.
 */
package app.ui

data class TUCIconModel constructor(
    val type: Int = IconSource2.LOCAL.ordinal,
    val localImageResId: Int = -1,
    val remoteImageUrl: String = "",
    val tintColor: Int? = null,
)
