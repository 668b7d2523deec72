/*
 * Immutable result of a music cut, with flags defaulting to false.
 */
package app.ui

data class CutResultBundle(
    val musicEditedFrom: String = "", //从哪个流程的裁剪
    val isLoopSwitchOn: Boolean = false, //是否循环
    val fromShareMusic: Boolean = false
)
