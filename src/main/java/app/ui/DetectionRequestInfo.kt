/*
 * Options for one detection request: strategy, keep-alive, area, cropping and origin.
 */
package app.ui

import android.graphics.Rect

data class DetectionRequestInfo(
    val detectionStrategy: DetectionStrategy,
    val keepAlive: Boolean,
    val detectAreaRect: Rect?,
    val needCrop: Boolean,
    val enterFrom: String?
) {
}
