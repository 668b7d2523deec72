/*
 * A one-argument function that rebuilds an ImageLayoutInfo from a fixed height and divisor and
 * three shared refs. The refs are read only when invoked, so values written to them before the
 * call decide the result. It returns null when the rebuilt info would equal the input in every
 * compared field, so the caller can skip the update.
 */
package app.ui

import android.graphics.Rect
import android.widget.ImageView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 根据新的高度和区域更新 [ImageLayoutInfo], 没有变化时返回 null.
 */
class ImageLayoutUpdater(
    val scaleTypeRef: Ref.ObjectRef<ImageView.ScaleType>,
    val height: Int,
    val divisor: Int,
    val photoRectRef: Ref.ObjectRef<Rect>,
    val minPhotoRectRef: Ref.ObjectRef<Rect>
) : Lambda<ImageLayoutInfo?>(1), Function1<ImageLayoutInfo, ImageLayoutInfo?> {
    override fun invoke(info: ImageLayoutInfo): ImageLayoutInfo? {
        // The scale type comes from the ref first, then from the initial info, and finally from
        // the current info.
        val imageType = scaleTypeRef.element ?: info.initImageLayoutInfo?.imageScaleType ?: info.imageScaleType
        // Float division: for example, height 800 and divisor 1000 give 0.8. A zero divisor gives
        // infinity, or NaN for a zero height, rather than throwing.
        val f = height.toFloat() / divisor
        // Any one difference among height, percentage, scale type or either rectangle is enough to
        // produce a copy. Kotlin's != is null-safe here.
        if (info.height != height || info.heightPercentage != f || imageType != info.imageScaleType
            || info.photoRect != photoRectRef.element || info.minPhotoRect != minPhotoRectRef.element
        ) {
            return ImageLayoutInfo.copyWith(
                info, imageType, f, height,
                photoRectRef.element, minPhotoRectRef.element, info.initImageLayoutInfo ?: info
            )
        } else {
            return null
        }
    }
}
