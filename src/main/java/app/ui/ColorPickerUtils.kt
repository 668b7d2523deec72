/*
 * Turns a fixed list of seven hex colors into a palette, where each entry holds its parsed color
 * and a click callback.
 */
package app.ui

import com.bytedance.mt.protector.impl.color.ColorProtector

object ColorPickerUtils {
    fun createColorPalette(
        onColorSelected: (Int) -> Unit
    ): ColorPalette {
        // Order here is the order of the palette items.
        val colorStrings = listOf(
            "#FFFFFF",  // 白色
            "#000000",  // 黑色
            "#FF5252",
            "#FF923D",
            "#F2CD48",
            "#77C25D",  // 草绿色
            "#78C7A7"   // 青绿色
        )

        return ColorPalette(
            items = colorStrings.map { colorStr ->
                val colorInt = ColorProtector.parseColor(colorStr)
                ColorItem(
                    colorInt = colorInt,
                    onClick = { onColorSelected(colorInt) }
                )
            }
        )
    }
}
