/*
 * Holds the (start, end) pairs the slide animation reads for each preview and control property,
 * plus text scale and offset values.
 */
package app.ui

data class SlideData(
    val previewScaleX: Pair<Float, Float>,
    val previewScaleY: Pair<Float, Float>,
    val previewTranY: Pair<Float, Float>,
    val trackTranY: Pair<Float, Float>,
    val editorProAlpha: Pair<Float, Float>,
    val editBarAlpha: Pair<Float, Float>,
    val textCoefficient: Float = 1f,
    val textOriginTransY: Float = 0f,
    val surfaceViewRadis: Pair<Float, Float>
)
