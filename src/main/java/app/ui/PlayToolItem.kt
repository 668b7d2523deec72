/*
 * One play tool entry whose visibility, enabled, running and red-dot flags can change in place.
 */
package app.ui

data class PlayToolItem(
    val type: PlayToolType,
    val title: String,
    val icon: IRes,
    var isVisible: Boolean = true,
    var isEnable: Boolean = true,
    var isRunning: Boolean = false,
    var needShowRedDot: Boolean = false,
)
