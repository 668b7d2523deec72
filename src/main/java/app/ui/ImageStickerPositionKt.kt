/*
 * Converts sticker vertical positions between two coordinate systems. One is normalized to the
 * image, and the other is in the surface view, where the image sits between equal top and bottom
 * insets from AspectHelper.computeInset. The forward mapping is inset + y × (height − 2 × inset),
 * and the inverse subtracts the inset and divides by that inner height. The two has…InSurface
 * checks apply the inverse mapping and isInUnitRange to tell whether any sticker of any image lies
 * inside the image area.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData

/**
 * 将归一化坐标的字幕贴纸位置转换为照片容器中的 Y 坐标（px）。
 */
fun TextStickerData.textStickerYInView(imageRatio: Float, imageSurfaceData: ImageSurfaceData): Float {
    val surfaceH = imageSurfaceData.surfaceViewHeight
    val surfaceW = imageSurfaceData.surfaceViewWidth
    val topPadding = AspectHelper.computeInset(
        imageSurfaceData.surfaceViewRatio,
        imageRatio,
        surfaceW
    )
    // Here y is read as image-normalized; with height 1000 and inset 100, y = 0.5 gives 100 + 0.5
    // × 800 = 500 px.
    return topPadding + y * (surfaceH - 2 * topPadding)
}

/**
 * 将图片内的归一化 Y 映射到画面中，再按画面高度归一化。
 */
fun Float.stickerYInView(imageRatio: Float, surfaceData: ImageSurfaceData): Float {
    val h = surfaceData.surfaceViewHeight.toFloat()
    val topPadding = AspectHelper.computeInset(
        surfaceData.surfaceViewRatio,
        imageRatio,
        surfaceData.surfaceViewWidth
    )
    val mappedYPx = topPadding + this * (h - 2 * topPadding)
    // With height 1000 and inset 100, 0.0 maps to 100 / 1000 = 0.1 and 0.5 maps to 0.5.
    return mappedYPx / h
}

/**
 * 将按画面高度归一化的 Y 转换为图片内的归一化 Y。
 */
fun Float.stickerNormalizedY(imageRatio: Float, surfaceData: ImageSurfaceData): Float {
    val h = surfaceData.surfaceViewHeight.toFloat()
    val topPadding = AspectHelper.computeInset(
        surfaceData.surfaceViewRatio,
        imageRatio,
        surfaceData.surfaceViewWidth
    )
    val mappedYPx = this * h
    val containerH = h - 2 * topPadding
    // This inverts stickerYInView, so 0.1 becomes (100 − 100) / 800 = 0; if the inset is half the
    // height, containerH is zero and the float division yields infinity or NaN.
    return (mappedYPx - topPadding) / containerH
}

/**
 * 将字幕贴纸在画面中的 Y 坐标（px）转换为图片内的归一化 Y。
 */
fun TextStickerData.textStickerNormalizedY(imageRatio: Float, imageSurfaceData: ImageSurfaceData): Float {
    val topPadding = AspectHelper.computeInset(
        imageSurfaceData.surfaceViewRatio,
        imageRatio,
        imageSurfaceData.surfaceViewWidth
    )
    val containerH = imageSurfaceData.surfaceViewHeight - 2 * topPadding
    // Unlike textStickerYInView, y is read as pixels here; y = 900 with the same sizes gives (900
    // − 100) / 800 = 1.0, which still counts as inside.
    return (y - topPadding) / containerH
}

/**
 * 是否有信息贴纸位于图片范围内
 */
fun hasInfoStickerInSurface(imageAlbumData: ImageAlbumData): Boolean {
    // X is compared as it stands and only Y is converted; a null sticker list yields null, and "==
    // true" turns that into false.
    return imageAlbumData.imageList.any { image ->
        image.stickerInfo.stickers?.any { sticker ->
            sticker.isNormalInfoSticker() &&
                sticker.currentOffsetX.isInUnitRange(
                    sticker.currentOffsetY.stickerNormalizedY(image.imageRatio, imageAlbumData.surfaceData)
                )
        } == true
    }
}

/**
 * 是否有字幕贴纸位于图片范围内
 */
fun hasTextStickerInSurface(imageAlbumData: ImageAlbumData): Boolean {
    // Text X is in pixels and is normalized by surface width; a null engine flag counts as false.
    return imageAlbumData.imageList.any { image ->
        image.getTextStickers(imageAlbumData.useTextNewEngineInMultiPhotoMode == true)
            .any { sticker ->
                (sticker.x / imageAlbumData.surfaceData.surfaceViewWidth).isInUnitRange(
                    sticker.textStickerNormalizedY(image.imageRatio, imageAlbumData.surfaceData)
                )
            }
    }
}

/**
 * 两个坐标是否都在 [0, 1] 内
 */
fun Float.isInUnitRange(y: Float): Boolean {
    // The ranges are closed, so 0 and 1 on the image edge count as inside.
    val inRange = this in 0.0f..1.0f
    val yInRange = y in 0.0f..1.0f
    return inRange && yInRange
}
