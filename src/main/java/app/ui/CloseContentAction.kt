/*
 * Sheet state holding a close scope and an optional target id.
 */
package app.ui

data class CloseContentAction(
    val closeType: ActionScope,
    val targetId: String?
) : BaseSheetState()
