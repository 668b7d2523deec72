/*
 * Loads a media thumbnail into a slot holder's image view. It shows a placeholder, picks the scale
 * type, tells the callback the load started and keeps the load request on the holder.
 */
package app.ui

import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

/**
 * 媒体图片绑定器
 */
internal class MediaImageBinder(
    private val context: Context
) : ThumbnailLoader {

    private val placeholder by lazy(LazyThreadSafetyMode.NONE) { context.getDrawable(R.drawable.placeholder) }

    override fun load(p: MediaSlotHolder, size: Size, model: TikTokMediaModel, callback: ThumbnailCallback, fitCenter: Boolean) {
        // In dark mode the size is scaled by DensityProvider.scale(); for example, 100x200 at
        // scale 2 becomes 200x400.
        val imageSize = if (DarkModeUtils.isDarkMode()) Size((size.width * DensityProvider.scale()).toInt(), (size.height * DensityProvider.scale()).toInt()) else size
        p.dimView.setImageDrawable(placeholder)
        p.dimView.scaleType = if (AspectRatioUtils.isTallImage(model, fitCenter)) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        callback.onStart()
        // The listener gets the holder, the callback, the fitCenter flag, the model and this
        // binder to finish the load.
        p.loadRequest = ImageLoader.load(
            p.dimView,
            model,
            imageSize,
            ImageLoadListener(p, callback, fitCenter, model, this)
        )
    }
}
