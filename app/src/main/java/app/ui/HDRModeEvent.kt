/*
 * Pairs a bitmap with an onFrameRender callback that the event's receiver can invoke.
 */
package app.ui

import android.graphics.Bitmap

data class HDRModeEvent(val bitmap: Bitmap, val onFrameRender: () -> Unit)
