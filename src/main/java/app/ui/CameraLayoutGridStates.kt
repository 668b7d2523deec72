/*
 * Holds the grid screen's state: maxScale and the gesture-intercept flag are plain values, while
 * each ConsumeOnce field wraps an event payload for the fragment to bind to and is null when no
 * such event is present.
 */
package app.ui

import android.view.View

data class CameraLayoutGridStates(
    val maxScale: Float,
    val shouldInterceptGridGestures: Boolean,
    val interceptNextClickEvent: ConsumeOnce<Unit>?,
    val layoutReadyEvent: ConsumeOnce<Pair<LayoutMode9, Int>>?,
    val layoutDisabledEvent: ConsumeOnce<Unit>?,
    val layoutClearedEvent: ConsumeOnce<Unit>?,
    val layoutCameraPreviewVisibilityEvent: ConsumeOnce<Boolean>?,
    val addViewToGridEvent: ConsumeOnce<Pair<Int, View>>?,
    val removeViewFromGridEvent: ConsumeOnce<Int>?,
    val removeMediaPlayerCenterViewFromGridEvent: ConsumeOnce<Pair<Int, List<View>>>?,
    val hideGridCoverEvent: ConsumeOnce<Unit>?,
    val resizeSurfaceEvent: ConsumeOnce<Unit>?,
)
