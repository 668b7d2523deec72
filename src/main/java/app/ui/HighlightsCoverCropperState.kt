/*
 * Holds a cover cropper's editable state for one bitmap: a transformable scale and observable
 * offset, size and crop-rectangle holders, with offset and size read back as packed longs.
 */
package app.ui

import android.graphics.Bitmap

class HighlightsCoverCropperState(val bitmap: Bitmap?) {
    val scale = TransformableFactory.create(1f)
    val offsetState: MutableValueHolder<Offset> = StateFactory9.mutableStateOf(Offset(0L))
    val sizeState: MutableValueHolder<Dimension3> = StateFactory9.mutableStateOf(Dimension3(0L))
    val cropRect: MutableValueHolder<FloatRect2> = StateFactory9.mutableStateOf(FloatRect2.LJ)
    fun getOffset(): Long = offsetState.value.packedValue
    fun getSize(): Long = sizeState.value.packedValue
    fun getCropRect() = cropRect.value
    /**
     * Only the bitmap counts, so two states over the same bitmap are equal whatever their scale,
     * offset or crop.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightsCoverCropperState) return false
        if (bitmap != other.bitmap) return false
        return true
    }
    override fun hashCode(): Int = bitmap?.hashCode() ?: 0
    override fun toString(): String = "HighlightsCoverCropperState(bitmap=$bitmap)"
}
