/*
 * Picks a background color for a bitmap and delivers it on the main thread. It first asks the
 * main-color library with two settings applied, then falls back to the dominant swatch of a
 * 16-color Palette with its filters cleared, and finally to a fixed default color.
 */
package app.ui

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.bytedance.fly_main_color.FlyMainColor
import com.bytedance.mt.protector.impl.color.ColorProtector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ========== 动态背景设置 ==========
private suspend fun Bitmap.DynamicBackgroundContinuation(
    target: Target,
    onCompleted: (Int) -> Unit
) {
    val bitmap = this
    TraceLogger.begin("AmberAlertColorManager@e8ab.loadDynamicBackground\$onLightenImageLoadCompleted\$1")
    // The palette is generated on every call, even when the main color is later found.
    val palette = Palette.Builder(bitmap).apply {
        // 保持16色量化精度
        maximumColorCount(16)

        // 清除默认过滤器，只加入指定的 target
        clearFilters()
        addTarget(target)
    }.generate()

    // 使用 FlyMainColor 提取主色调
    val flyColor = FlyMainColor.LIZ.LIZ(BitmapSource(bitmap, null)).apply {
        LJFF(80.0f)
        LJI(0.0f)
    }
    // A null here is what selects the palette fallback.
    val colorResult: Int? = flyColor.LIZIZ()

    // 取不到主色调时，使用 palette 的主色块，否则使用默认颜色
    val color = colorResult?.let { result ->
        result
    } ?: ColorProtector.parseColor("#FF261B13").let{palette.dominantSwatch?.rgb ?: it}

    // onCompleted runs on Dispatchers.Main, and the trace ends only after it returns.
    withContext(Dispatchers.Main) {
        onCompleted(color)
    }
    TraceLogger.end("AmberAlertColorManager@e8ab.loadDynamicBackground\$onLightenImageLoadCompleted\$1")
}
