/*
 * Render container placement options; defaults: no view, zIndex -1, no touch interception.
 */
package app.ui

internal data class ContainerUIConfig(
    val renderViewContainer: RenderView2? = null,
    val zIndex: Int = -1,
    val interceptTouchEvent: Boolean = false,
)
