/*
 * Holds one window snapshot: mode, position, edge side, relative Y.
 */
package app.ui

import android.graphics.Point

data class RememberableWindowState(
    val windowMode: AnimationState8,
    val position: Point,
    val adhereToLeft: Boolean,
    val relativePositionY: Float
)
