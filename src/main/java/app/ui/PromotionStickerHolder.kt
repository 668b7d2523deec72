/*
 * Holds the promotion sticker layer of a card. It binds stickers with a delay, loads the sticker
 * image through the style handler, and creates primary and secondary tag views on demand from the
 * card binder. Each binding step casts the style handler to PromotionStickerView, so a handler of
 * another type throws ClassCastException. The secondary tag view's tag records whether a subtitle
 * was bound, and setTagsVisible reads it to restore visibility.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionSticker

class PromotionStickerHolder<T : ViewGroup>(
    group: T,
    @JvmField val tagViewFactory: CardViewHolderBinder<T>
) : StyledComponent(group), LabelTrackable {

    @JvmField
    val stickerImageView: Lazy<SmartImageView> = lazy { SmartImageView(group.context) }
    @JvmField
    val coverImageView: Lazy<AppCompatImageView?> = lazy { AppCompatImageView(group.context) }
    /**
     * Reading the overlay for the first time also adds it to the group.
     */
    @JvmField
    val overlayView: Lazy<View?> = lazy { View(group.context).also { group.addView(it) } }
    @JvmField
    val presenterHolder: Lazy<BrandHeaderView2?> = lazy { BrandHeaderView2(group.context) }

    @JvmField
    var primaryTagView: TuxTextView? = null
    @JvmField
    var secondaryTagView: TuxTextView? = null

    override fun createDefaultStyleHandler(): PriceBinder2 {
        return EmptyPresenterState()
    }

    override fun createStateFor(data: Any): PriceBinder2 {
        // data must be a BaseStyleSpec, or the cast throws.
        return StickerStateHolder(data as BaseStyleSpec)
    }

    fun bindStickers(
        stickers: List<PromotionSticker>,
        sticker: Map<String, String>
    ) {
        (getStyleHandler() as PromotionStickerView).reset()
        overlayView.value?.let { ViewVisibilityUtils.clear(it) }

        // The handler receives sDelayMillis as the delay when it is positive, or 0 when the call
        // is posted to the sticker image view.
        val callback: (Int) -> Unit = { delay ->
            (getStyleHandler() as PromotionStickerView).bindStickers(stickers, delay)
        }
        // Runs at once when the shared value is known, otherwise after posting to the image view.
        if (sDelayMillis > 0) {
            callback(sDelayMillis)
        } else {
            HandlerHook.viewPost(stickerImageView.value, Runnable { callback(0) })
        }

        val daInfoList = stickers.map { it.daInfo }
        if (daInfoList.isNotEmpty()) {
            CommonParamsHelper.reportStickers(daInfoList, sticker)
        }
    }

    fun loadStickerImage(
        stickerData: BaseImageListener3,
        imageUrl: String,
        position: String
    ) {
        val imageView = stickerImageView.value
        val handler = getStyleHandler()
        val request = (handler as PromotionStickerView).createStickerView(context, imageUrl)
        request.targetView = imageView
        // stickerData must be a PopCardImageListener, otherwise the cast throws
        // ClassCastException.
        request.display(PopCardPreloadListener(stickerData as PopCardImageListener, imageUrl, position))
    }

    fun setCoverVisible(visible: Boolean) {
        // Reading the lazy value creates the sticker image view before the cover's visibility
        // changes.
        stickerImageView.value
        coverImageView.value?.let { ViewUtils5.applyVisibility(it, if (visible) View.VISIBLE else View.GONE) }
    }

    fun bindTagText(
        tagType: Int?,
        tagClickText: String?,
        tagText: Int,
        textVerticalCenter: Boolean
    ) {
        // A zero tagText hides both tags; otherwise the primary tag is styled with the caller's
        // vertical-centering flag, and only a non-null tagType other than 5 shows the subtitle.
        if (tagText == 0) {
            primaryTagView?.let { ViewUtils5.setVisibility(it, View.GONE) }
            secondaryTagView?.let { ViewUtils5.setVisibility(it, View.GONE) }
        } else {
            val tagView = primaryTagView ?: tagViewFactory.getImage(containerView).also { primaryTagView = it }
            tagView?.let {
                ViewUtils5.setVisibility(it, View.VISIBLE)
                (getStyleHandler() as PromotionStickerView).applyTagStyle(tagText, it.context, it, textVerticalCenter)
            }

            val hasSubtitle = tagType != null && tagType != 5
            if (hasSubtitle) {
                val subtitleView = secondaryTagView ?: tagViewFactory.getSubtitle(containerView).also { secondaryTagView = it }
                subtitleView?.let {
                    ViewUtils5.setVisibility(it, View.VISIBLE)
                    it.text = tagClickText
                    it.tag = true
                }
            } else {
                secondaryTagView?.let {
                    ViewUtils5.setVisibility(it, View.GONE)
                    it.tag = false
                }
            }

            primaryTagView?.let {
                (getStyleHandler() as PromotionStickerView).setTextStyle(it, context, secondaryTagView?.visibility == View.VISIBLE)
            }
        }
    }

    fun setTagsVisible(visible: Boolean) {
        primaryTagView?.let { ViewUtils5.setVisibility(it, if (visible) View.VISIBLE else View.GONE) }
        secondaryTagView?.let {
            // Compares the boxed tag with true, so a tag that was never set counts as false and
            // the subtitle stays hidden.
            val subVisible = visible && it.tag == true
            ViewUtils5.setVisibility(it, if (subVisible) View.VISIBLE else View.GONE)
        }
    }

    fun bindModel(model: BaseStyle) {
        // The container view must be a ViewGroup, because attachTo receives it through a cast.
        setStyle(model)
        tagViewFactory.bindListener(model)
        (getStyleHandler() as PromotionStickerView).attachTo(containerView as ViewGroup)
    }

    override fun destroy() {
        (getStyleHandler() as PromotionStickerView).reset()
    }

    companion object {
        @JvmField
        var sDelayMillis: Int = 0
    }
}
