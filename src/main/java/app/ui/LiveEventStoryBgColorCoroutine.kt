/*
 * Loads an image model as a bitmap and analyzes the whole bitmap with FlyMainColor under fixed
 * tuning. It returns the primary and secondary colors as a pair.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Rect
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.fly_main_color.FlyMainColor

suspend fun storyStickerBgColor(imageModel: ImageModel): Pair<Int, Int> {
    TraceSection.begin("LiveEventService@c236.getStoryStickerBgColor\$2")
    // await suspends until the observable from AvatarBinder yields the bitmap.
    val bitmap: Bitmap = AvatarBinder.toObservable(imageModel)
            .await()
    // The analyzed region spans the full bitmap, from 0,0 to width,height.
    val rect = Rect(0, 0, bitmap.width, bitmap.height)
    val dynamicColor = FlyMainColor.analyze(BitmapSource(bitmap, rect))
    // All three setters run before primaryColor and secondaryColor are read.
    dynamicColor.setChromaWeight(40.0f)
    dynamicColor.setBlendParams(0.0f, 0.34f, 0.8f, 1.0f, 0.0f)
    dynamicColor.setLightnessBias(0.0f)
    // Missing colors default to 0.
    val colors = 
            Pair(dynamicColor.primaryColor() ?: 0, dynamicColor.secondaryColor() ?: 0)
    TraceSection.end("LiveEventService@c236.getStoryStickerBgColor\$2")
    return colors
}
