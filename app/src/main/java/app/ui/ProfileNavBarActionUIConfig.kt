package app.ui

/**
 * @param actionViewSize action 的大小
 * @param iconSize action 的 icon 大小
 */
data class ProfileNavBarActionUIConfig(
    val iconSize: Int? = null,
    val actionViewSize: Int? = null,
    val whiteListComponent: List<String>? = null,
)
