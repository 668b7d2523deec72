/*
 * Finds the dominant color of the loaded bitmap using the cover's tuning fields, falling back to 0
 * (fully transparent) when none is found. It then builds a vertical gradient from transparent to
 * that color. The extraction runs on the caller's dispatcher, and only the view updates are
 * switched to Main.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import com.bytedance.fly_main_color.FlyMainColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NimblePaletteCover.updatePaletteView(bitmap: Bitmap) {
    val color = FlyMainColor.LIZ.LIZ(BitmapSource(bitmap, null)).apply {
        // 合并容忍度
        chromaWeight = mergingTolerance
        lightnessBias = lightnessAddition
        setBlendParams(chromaFrom, chromaTo, lightnessFrom, lightnessTo, strategyThreshold)
    }.getDominantColor() ?: 0
    // The gradient spans 0 to gradientHeight. CLAMP keeps the final color beyond that point.
    val linearGradient = LinearGradient(
        0f, 0f, 0f, gradientHeight.toFloat(),
        intArrayOf(Color.TRANSPARENT, color),
        null,
        Shader.TileMode.CLAMP
    )
    val drawable = ShapeDrawable(RectShape()).apply {
        paint.shader = linearGradient
    }
    withContext(Dispatchers.Main) {
        gradientView.background = drawable
        paletteView.setBackgroundColor(color)
    }
}
