/*
 * Binds one banner item. It shows the container, sizes the banner image to the screen width minus
 * side margins, loads the image at exactly that size, and sets click listeners on the banner and
 * cover images.
 */
package app.ui

import Y.ACListenerS119S0200000_19
import Y.ACListenerS138S0100000_19

import android.view.View
import android.widget.ImageView

import kotlin.jvm.internal.AwS553S0100000_26

class ImageBannerViewHolder(
    view: View,
    val onClick: (String, String) -> Unit,
    val onIndexChanged: (Int) -> Unit
) : EoyBaseViewHolder<BannerItem>(view) {
    val bannerContainer by lazy(AwS553S0100000_26(view, 952))
    val bannerImage by lazy(AwS553S0100000_26(view, 953))
    val coverImage by lazy(AwS553S0100000_26(view, 951))

    override fun bind(position: Int, item: Any?) {
        // The cast throws if the item is not a BannerItem.
        val banner = item as BannerItem
        setVisibleOrGone(bannerContainer as View, true)
        // Leaves 16 dp on each side. For example, a 1080 px screen at density 3 gives 1080 - 96 =
        // 984 px wide, and then 984 * 80 / 343 = 229 px high.
        val width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(16.0f).toInt() * 2
        // The banner keeps a 343:80 aspect ratio.
        val height = (width * 80.0f / 343.0f).toInt()
        setSize(width, height, bannerImage as View)
        val request: ImageRequest = ImageLoader.newRequest().setUrl(banner.imageUrl)
        request.scaleType = ImageView.ScaleType.CENTER_CROP
        request.overrideWidth = width
        request.overrideHeight = height
        request.listener = BannerLoadListener(this)
        request.into(bannerImage as View)
        ViewUtils.setRoundCornerClickListener(bannerImage as RoundCornerView, ACListenerS119S0200000_19(this, banner, 69))
        ViewUtils.setImageClickListener(coverImage as ImageView, ACListenerS138S0100000_19(this, 251))
    }
}
