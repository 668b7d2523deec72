/*
 * Keeps the latest DetectionResult (null by default) and a mutable list of results.
 */
package app.ui

data class FaceDetectionResultState(
    val lastDetectCache: DetectionResult? = null,
    val resultArray: MutableList<DetectionResult> = mutableListOf()
)
