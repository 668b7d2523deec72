/*
 * Groups sticker compile inputs: context, a canvas size pair, an optional five-argument bitmap
 * resize callback, a minimum resolution value and an optional callback per StickerModel.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.functions.Function1

data class StickerCompileParams(
    val context: Context,
    val videoCanvasSize: Pair<Int, Int>,
    val resizeBitmap: Function5<Bitmap, Int, Int, Int, Int, Bitmap>?,
    val minResWithTextSticker: Int,
    val updateStickerSize: Function1<StickerModel, Unit>?
)
