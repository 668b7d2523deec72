/*
 * Takes a loaded cover bitmap, extracts two palette colors from it, and stores them as the view
 * model's preview. Results for a cover that is no longer current are ignored.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.fly_main_color.FlyMainColor
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSeriesSkyLightVM

internal class PaletteConsumer<T>(
    private val model: UrlModel?,
    private val vm: BaseSeriesSkyLightVM<*>,
) : ValueConsumer {
    override fun accept(value: Any?) {
        // A null value returns without any change.
        val bitmap = value as Bitmap? ?: return
        // The cover may have changed while the bitmap was loading, and a stale bitmap must not
        // overwrite the newer preview.
        if (model != vm.coverUrl.get()) {
            return
        }
        val flyMainColor = FlyMainColor.from(BitmapSource3(bitmap, null))
        flyMainColor.setChromaWeight(20f)
        flyMainColor.setBlendParams(0.04f, 0.16f, 0.52f, 0.8f, 0f)
        flyMainColor.setLightnessBias(99f)

        val colors = flyMainColor.paletteCopy
        // If the palette has fewer than two colors, the preview is left unchanged.
        val firstColor = colors.getOrNull(0) ?: return
        val secondColor = colors.getOrNull(1) ?: return
        vm.setState { copy(preview = Preview(firstColor, secondColor)) }
    }
}
