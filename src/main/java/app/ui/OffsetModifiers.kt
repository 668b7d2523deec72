/*
 * Modifier extensions that append offset elements: offsetPx takes a lambda that yields a packed
 * pixel offset, offsetRtl and offset take fixed Dp values, and each records its arguments as
 * inspector properties.
 */
package app.ui

import androidx.compose.foundation.layout.OffsetElement
import androidx.compose.foundation.layout.OffsetPxElement

fun Modifier.offsetPx(offset: PointerDensityScope.() -> PackedIntOffset): Modifier = this.then(
    OffsetPxElement(
        offset,
        { properties["offset"] = offset },
        true
    )
)

fun Modifier.offsetRtl(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier {
    // The third argument is true here and false in offset; that flag is the only difference
    // between the two.
    return this.then(
        OffsetElement(
            x,
            y,
            true,
            {
                properties["x"] = x
                properties["y"] = y
            }
        )
    )
}

fun Modifier.offset(
    x: Dp,
    y: Dp,
): Modifier {
    return this.then(
        OffsetElement(x, y, false) {
            properties["x"] = x
            properties["y"] = y
        }
    )
}
