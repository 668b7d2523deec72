/*
 * Pairs the magnifier's SurfaceView with an optional detector listener.
 */
package app.ui

import android.view.SurfaceView

data class MagnifierParam(
    val magnifySurfaceView: SurfaceView,
    val magnifierDetector: PlaybackFinishListener?
)
