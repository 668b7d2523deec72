/*
 * Holds the snapshot state shared by the preview coroutines and UI: the drawing state, the
 * optional loader, the current index, the scale Animatable and many flags, offsets and URL
 * strings. Each field is a Compose state object, so writes from the gesture and load coroutines
 * are seen by whatever composition reads them. Getters and setters only read or write the
 * underlying state values.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class PreviewImageState(drawingState: DrawingPreviewState, loader: PreviewController?) {
    val drawingStateHolder: MutableState<DrawingPreviewState>
    /**
     * Fixed at construction from whether a loader was passed.
     */
    val hasLoader: Boolean = loader != null
    val loader: PreviewController?
    val previewIndex: MutableIntState
    val scaleAnimatable: Animatable<Float, AnimationVector1D>

    val loadingFlag: MutableState<Boolean>
    val readyFlag: MutableState<Boolean>
    val startTime: MutableState<Long>
    val currentIndex: MutableIntState
    val visibleFlag: MutableState<Boolean>
    val enabledFlag: MutableState<Boolean>
    val draggingFlag: MutableState<Boolean>
    val offsetYState: MutableState<Float>
    val offsetXState: MutableState<Float>
    val zoom: MutableState<Float>
    val velocityX: MutableState<Float>
    val velocityY: MutableState<Float>
    val zoomLimit: MutableState<Float>
    val selectedUrl: MutableState<Any?>
    val pressedFlag: MutableState<Boolean>
    val progressState: State<Float>
    val offsetAnimator: State<Float>

    val sourceUrl: MutableState<String?>
    val cachedUrl: MutableState<String?>
    val imageUrl: MutableState<String?>
    val thumbnailUrl: MutableState<String?>
    val previewUrl: MutableState<String?>
    val errorState: MutableState<String?>
    val loadedFlag: MutableState<Boolean?>
    val closingFlag: MutableState<Boolean?>
    val animFlag: MutableState<Boolean?>

    init {
        this.loader = loader
        drawingStateHolder = mutableStateOf(drawingState)
        // Must come after drawingStateHolder is assigned, since getDrawingState reads it; the
        // starting index comes from the drawing state.
        previewIndex = mutableIntStateOf(getDrawingState().getInitialIndex())
        // Scale starts at 0; PreviewImageLoadCoroutine moves it off zero and animates it to 1.
        scaleAnimatable = Animatable(0.0f)

        loadingFlag = mutableStateOf(false)
        readyFlag = mutableStateOf(false)
        startTime = mutableStateOf(0L)
        currentIndex = mutableIntStateOf(0)
        // Only visibleFlag and enabledFlag start true; the other plain Boolean flags start false.
        visibleFlag = mutableStateOf(true)
        enabledFlag = mutableStateOf(true)
        draggingFlag = mutableStateOf(false)
        offsetYState = mutableStateOf(0.0f)
        offsetXState = mutableStateOf(0.0f)
        // Zoom and its limit both start at 1, the unscaled value.
        zoom = mutableStateOf(1.0f)
        velocityX = mutableStateOf(0.0f)
        velocityY = mutableStateOf(0.0f)
        zoomLimit = mutableStateOf(1.0f)
        // Typed Any? because PreviewDragCoroutine stores a Float progress in it as well as null.
        selectedUrl = mutableStateOf(null)
        pressedFlag = mutableStateOf(false)
        progressState = derivedStateOf { 0.0f }
        offsetAnimator = derivedStateOf { 0.0f }

        sourceUrl = mutableStateOf(null)
        cachedUrl = mutableStateOf(null)
        imageUrl = mutableStateOf(null)
        thumbnailUrl = mutableStateOf(null)
        previewUrl = mutableStateOf(null)
        errorState = mutableStateOf(null)
        // These three start null, a third state distinct from true and false.
        loadedFlag = mutableStateOf(null)
        closingFlag = mutableStateOf(null)
        animFlag = mutableStateOf(null)
    }

    /**
     * Reads go through the state objects, so callers inside composition or derived state are
     * tracked and recompose on change.
     */
    fun getDrawingState(): DrawingPreviewState = drawingStateHolder.value

    fun getIndex(): Int = previewIndex.intValue

    fun getProgress(): Float = progressState.value

    fun isReady(): Boolean = readyFlag.value

    fun isDragging(): Boolean = draggingFlag.value

    fun getOffsetX(): Float = offsetXState.value

    fun getOffsetY(): Float = offsetYState.value

    /**
     * Each setter writes the state directly, with no clamping or validation.
     */
    fun setOffsetX(f: Float) {
        offsetXState.value = f
    }

    fun setOffsetY(f: Float) {
        offsetYState.value = f
    }

    fun setZoom(f: Float) {
        zoom.value = f
    }
}
