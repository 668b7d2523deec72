/*
 * Draws an ImageHierarchy holder's current drawable in Compose by turning it into a painter for
 * BitmapPainterContent, with a separate painter for bitmaps, solid colors, other drawables and a
 * missing drawable.
 */
package app.ui

import X._0naU
import X._0nbA
import X._0ncl
import X._0ndC
import X._0nY0
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

public val LocalDrawableImage: ValueProvider = ProviderFactory.create { null }

@Composable
public fun DrawableImage(holder: ColumnScopeHolder<ImageHierarchy>, modifier: Modifier2 = Modifier2, contentDescription: String? = null, contentScale: _0nY0 = _0naU.LIZIZ, alignment: Alignment4 = Alignment4.Default) {
    val obj: Any?
    val drawable = holder.currentDrawable()
    val bitmapDrawable = drawable as? BitmapDrawable
    val bitmap = bitmapDrawable?.bitmap
    val colorDrawable = drawable as? ColorDrawable
    val valueOf = colorDrawable?.color
    // The painter is only rebuilt when the bitmap, the color or the drawable changes
    if (bitmap != null) {
        obj = bitmap
    } else if (valueOf != null) {
        obj = valueOf
    } else {
        obj = drawable
    }
    // Keying on the bitmap or color, not the wrapper, lets a new drawable around the same bitmap
    // reuse the cached painter.
    val painter: _0ndC = remember(obj) {
        // A recycled bitmap is skipped; its drawable then falls through to CellStyle3.
        if (bitmap != null && bitmap.isRecycled.not()) {
            _0nbA(AvatarResult(bitmap))
        } else if (valueOf != null) {
            _0ncl(ColorUtils5.fromArgb(valueOf))
        } else if (drawable != null) {
            CellStyle3(drawable)
        } else {
            _0ncl(ColorValue.EMPTY)
        }
    }
    BitmapPainterContent(painter, contentDescription, modifier, alignment, contentScale)
}
