/*
 * Loads an effect icon into a square whose side is the item's layout width minus 24 dp. Loading is
 * skipped when there are no URLs, but the content description is always set.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * 纯贴纸ViewHolder
 * 用于显示纯贴纸项
 */
class PlainEffectViewHolder(
    itemView: View,
    downloadView: StickerDownloadView,
    scrollCallback: AwS650S0100000_21
) : BaseEffectViewHolder2<Any>(itemView, downloadView, scrollCallback) {

    /**
     * 绑定效果数据
     */
    override fun bindEffect(data: Any) {
        // Any item that is not an Effect fails this cast with a ClassCastException.
        val effect = data as Effect
        val itemWidth = itemView.getLayoutParams().width
        // For example, a 300 px item at density 2 gives 300 − 48 = 252 px on each side.
        val size = itemWidth - DisplayUtils.dpToPxSystem(24f).toInt()
        val imageUrls = effect.iconUrl.getUrlList()

        // A null or empty list loads nothing, and the image view keeps its previous content.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            ImageLoader7.loadWithListener(
                stickerView.getImageView(),
                imageUrls,
                size,
                size,
                null,
                null,
                EffectRequestListener(effect),
                null
            )
        }
        // The content description is set whether or not an icon was loaded.
        itemView.setContentDescription(effect.name)
    }
}
