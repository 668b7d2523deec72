/*
 * Holds a panel scene and a feed position, defaulting to an empty string and -1, though both also
 * accept null.
 */
package app.ui

data class SearchFcpStruct(
    val fcpPanelScene: String? = "",
    val feedPosition: Int? = -1
)
