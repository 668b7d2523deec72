/*
 * Bundles toolbar and camera state; the guide overlay defaults to none.
 */
package app.ui

data class CenterViewState(
    val toolbarState: BasicToolbarState<ToolbarIntent> = BasicToolbarState(),
    val cameraState: CameraState = CameraState(),
    val activeGuideOverlay: ShareBaseSection? = null
)
