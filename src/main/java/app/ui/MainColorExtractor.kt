/*
 * Extracts two main colors from a bitmap. It wraps the bitmap as a source, sets the builder's
 * weights and blend parameters, reads its palette and returns the first two entries as a pair.
 * Along the way it logs the weight, histogram and result arrays at debug level.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.fly_main_color.FlyMainColor

internal object MainColorExtractor {
    fun extractColors(bitmap: Bitmap): Pair<Int, Int>? {
        var source = app.ui.BitmapSource3(bitmap, null)

        var builder = FlyMainColor.LIZ.LIZ(source)

        builder.chromaWeight = 0.0f
        builder.lightnessBias = 0.0f

        // blend 五个权重参数 w1 - w5
        builder.setBlendParams(
            w1 = 0f,
            w2 = 0.08f,
            w3 = 0.36f,
            w4 = 0.65f,
            w5 = 0.97f
        )

        val palette = builder.paletteCopy

        // Each logged array is cut or zero-padded to paletteCount; coerceAtLeast(0) keeps
        // Arrays.copyOf from throwing on a negative count.
        app.ui.CommentLogger.logDebug(
            "AnoleAdCardView",
            app.ui.StringBuilderUtils.build(
                app.ui.StringBuilderUtils.newBuilder()
                    .append("weight is ")
                    .append(
                        app.ui.ArrayUtils.joinToString(java.util.Arrays.copyOf(
                            builder.paletteTertiary,
                            builder.paletteCount.coerceAtLeast(0)
                        ), ",")
                    )
            )
        )
        app.ui.CommentLogger.logDebug(
            "AnoleAdCardView",
            app.ui.StringBuilderUtils.build(
                app.ui.StringBuilderUtils.newBuilder()
                    .append("histogram is ")
                    .append(
                        app.ui.ArrayUtils.joinToString(java.util.Arrays.copyOf(
                            builder.paletteSecondary,
                            builder.paletteCount.coerceAtLeast(0)
                        ), ",")
                    )
            )
        )
        // Result entries are printed as 8-digit hex, each with a leading space; for example,
        // 0xFF102030 becomes " ff102030".
        app.ui.CommentLogger.logDebug(
            "AnoleAdCardView",
            app.ui.StringBuilderUtils.build(
                app.ui.StringBuilderUtils.newBuilder()
                    .append("result is ")
                    .append(
                        app.ui.ArrayUtils.joinToString(
                            builder.paletteCopy,
                            separator = ",",
                            transform = { " %08x".format(it) }
                        )
                    )
            )
        )

        // Returns null when fewer than two colors come back; otherwise the first two are returned
        // in palette order.
        if (palette.size < 2) return null

        return palette[0] to palette[1]
    }
}
