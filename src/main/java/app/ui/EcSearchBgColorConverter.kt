/*
 * Turns a background description into a BgColorModel for either a single color or a gradient. It
 * returns null for any other type, and also on any thrown error after reporting it. Both branches
 * copy width and height only when present, and both parse colors through parseColorOrNull.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchResultBgColor

object EcSearchBgColorConverter {

    /**
     * A single color that fails to parse leaves color null, while an unparseable gradient stop
     * becomes 0, so the colors array keeps one entry per input string.
     */
    fun convertToModel(bgColor: ECSearchResultBgColor): BgColorModel? {
        return try {
            val type = bgColor.type
            if (type == "color") {
                val singleColor = bgColor.singleColor
                val model = BgColorModel(BackgroundType.COLOR, color = singleColor?.let { parseColorOrNull(it) })

                bgColor.width?.let {
                    model.width = it
                }
                bgColor.height?.let {
                    model.height = it
                }
                model
            } else if (type == "gradient") {
                val model = BgColorModel(BackgroundType.GRADIENT)

                // 转换为 Orientation 前，需要先除以45获取对应的枚举索引
                // 比如：90度/45 = 2，对应从左向右
                val degree = ((bgColor.gradientDeg ?: 0) + 1080) % 360
                val res = degree / 45
                val temp = degree % 45
                // Rounds to the nearest 45-degree step, since 45 / 2 is 22 in integer math: 70
                // gives res 1 and temp 25 > 22, so index 2 (LEFT_RIGHT); 350 gives res 7 and temp
                // 35, so (7 + 1) % 8 = 0 (BOTTOM_TOP).
                val index = if (temp > 45 / 2) (res + 1) % 8 else res
                // Index 0 points upward, and each further index turns the gradient 45 degrees
                // clockwise.
                model.orientation = when (index) {
                    0 -> GradientDrawable.Orientation.BOTTOM_TOP
                    1 -> GradientDrawable.Orientation.BL_TR
                    2 -> GradientDrawable.Orientation.LEFT_RIGHT
                    3 -> GradientDrawable.Orientation.TL_BR
                    4 -> GradientDrawable.Orientation.TOP_BOTTOM
                    5 -> GradientDrawable.Orientation.TR_BL
                    6 -> GradientDrawable.Orientation.RIGHT_LEFT
                    7 -> GradientDrawable.Orientation.BR_TL
                    else -> GradientDrawable.Orientation.BOTTOM_TOP
                }

                val colors = ArrayList<Int>()
                bgColor.gradientColors.forEach { colorStr ->
                    colors.add(parseColorOrNull(colorStr) ?: 0)
                }

                model.kv = colors.toIntArray()

                val positions = ArrayList<Float>()
                bgColor.gradientPositions.forEach { position ->
                    positions.add(position)
                }

                model.positions = positions.toFloatArray()

                bgColor.width?.let {
                    model.width = it
                }
                bgColor.height?.let {
                    model.height = it
                }
                model
            } else {
                null
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e, "ECSearchResultBgColor.convertToModel color failed")
            null
        }
    }

    private fun parseColorOrNull(colorStr: String): Int? {
        var colorStr = colorStr
        return try {
            // A 9-character string starting with # is read as #RRGGBBAA and reordered, e.g.
            // #11223344 becomes #44112233; any other form goes to Color.parseColor unchanged, and
            // a parse failure yields null.
            if (colorStr.length == 9 && colorStr[0] == '#') {
                // #RRGGBBAA 转换为 Color.parseColor 所需的 #AARRGGBB
                colorStr = StringBuilderUtils.toStringValue(
                    StringBuilderUtils.newBuilder()
                        .append('#')
                        .append(colorStr.substring(7))
                        .append(colorStr.substring(1, 7))
                )
            }
            Color.parseColor(colorStr)
        } catch (e: Throwable) {
            null
        }
    }
}
