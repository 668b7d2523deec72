/*
 * Converts a value to a color. A false value gives the default palette color; otherwise a two-item
 * list of alpha and style gives the style's color with that alpha.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.List
import kotlin.jvm.functions.Function1

class ListToColor : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        if (any == false) {
            return ColorPalette3(ColorPalette3.defaultColor)
        }
        val list = any as List<*>
        val alpha = ListProtector.get(list, 0) as Float
        // Index 1 must hold a non-null style; null fails at the non-null assertion below.
        val base = ListProtector.get(list, 1) as TextStyleDefault?
        val colorWithAlpha = ColorPacking.packFloatColor(alpha, base!!.color)
        return ColorPalette3(colorWithAlpha)
    }
}
