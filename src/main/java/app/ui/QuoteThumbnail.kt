/*
 * Shared base for the quote thumbnails. It fixes a 90 by 120 dp image with 10 dp corners, the play
 * display style and the play overlay text, and it feeds the optional processor into the image
 * config.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1

open class QuoteThumbnail(
    imageModel: UrlModel,
    val imgProcessor: Transformation2?,
    val title: Function1<Context, String>,
) : ImageOptionsFull(
    mainUrlModel = imageModel,
    placeholderRes = R.drawable.cbt,
    errorDrawable = R.drawable.cbt,
    imageConfig = { it.processor = imgProcessor },
    labelProvider = title,
    displayStyle = DisplayStyle.PLAY,
    overlayDescription = { context -> context.getString(R.string.quote_overlay_play) },
    width = 90.dp.dpToPixelSize(),
    height = 120.dp.dpToPixelSize(),
    corner = 10.dp.dpToPixelSize(),
    maskRes = if (imgProcessor != null) R.drawable.cbs else null
)
