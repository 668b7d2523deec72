/*
 * Presents a product image card. It loads an image into a lazily created image view through the
 * style handler, binds promotion stickers with a shared delay, and binds a top-brand header from a
 * TopBrand with a fixed style. Primary and secondary tag text views are created on demand from the
 * panel factory. Each step casts getStyleHandler() to BrandTopView, so a handler of another type
 * makes these calls throw ClassCastException. bindTagText stores TRUE or FALSE in the secondary
 * tag view's tag, and setTagsVisible reads it later to decide whether the subtitle may reappear.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionSticker
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.TopBrand

class ProductImagePresenter<T : ViewGroup>(
    group: ConstraintLayout,
    panelViewFactory: PanelViewFactory
) : StyledPresenter(
    group, "product_image"
), Destroyable {

    /**
     * Only the raw ImageTagViewFactory type is checked at run time, so a factory of another class
     * throws ClassCastException during construction, while the type argument T goes unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val tagViewFactory: ImageTagViewFactory<T> = panelViewFactory as ImageTagViewFactory<T>

    @JvmField
    val imageContainerView: Lazy<SmartImageView> = lazy { SmartImageView(group.context) }
    @JvmField
    val coverImageView: Lazy<AppCompatImageView?> = lazy { AppCompatImageView(group.context) }
    /**
     * The first read both creates the overlay and adds it to the group; the image, cover and brand
     * views are created but not added here.
     */
    @JvmField
    val overlayView: Lazy<View?> = lazy { View(group.context).also { group.addView(it) } }
    @JvmField
    val presenterHolder: Lazy<TopBrandLayout?> = lazy { TopBrandLayout(group.context) }

    @JvmField
    var primaryTagView: TuxTextView? = null
    @JvmField
    var secondaryTagView: TuxTextView? = null

    override fun createStyleHandler(): PriceStyleMarker {
        return EmptyImageState()
    }

    fun bindStickers(topLeftStickers: List<PromotionSticker>, sticker: Map<String, String>) {
        (getStyleHandler() as BrandTopView).reset()
        overlayView.value?.let { ViewVisibilityUtils.clear(it) }

        val callback: (Int) -> Unit = { delay ->
            (getStyleHandler() as BrandTopView).bindStickers(topLeftStickers, delay)
        }

        // Runs at once when the shared value is known, otherwise after posting to the image view.
        if (sDelayMillis > 0) {
            callback(sDelayMillis)
        } else {
            HandlerHook.viewPost(imageContainerView.value, Runnable { callback(0) })
        }

        val stickerTypes: List<String> = PromotionStickerConfig.stickerTypes
        // Reporting is skipped for an empty list; otherwise each sticker's daInfo is reported
        // together with the sticker map.
        if (topLeftStickers.isNotEmpty()) {
            CommonParamsHelper.reportStickers(topLeftStickers.map { it.daInfo }, sticker)
        }
    }

    fun loadProductImage(stickerData: BaseImageListener3, imageUrl: String, position: String) {
        val imageView = imageContainerView.value
        val handler = getStyleHandler()
        val request = (handler as BrandTopView).createStickerView(context, imageUrl)
        request.targetView = imageView
        // stickerData must be a UsPopCardImageListener or the cast throws; the listener also
        // receives the URL and position.
        request.display(LowResPreloadListener(stickerData as UsPopCardImageListener, imageUrl, position))
        imageContainerView.value
        // The cover is made visible each time an image load starts, whatever the load's result.
        coverImageView.value?.let { ViewUtils5.applyVisibility(it, View.VISIBLE) }
    }

    fun setTagsVisible(visible: Boolean) {
        primaryTagView?.let { ViewUtils5.setVisibility(it, if (visible) View.VISIBLE else View.GONE) }
        secondaryTagView?.let {
            // The subtitle comes back only if bindTagText last marked it TRUE; for example, after
            // tagType 5 it stays GONE even when visible is true.
            val subVisible = visible && it.tag == java.lang.Boolean.TRUE
            ViewUtils5.setVisibility(it, if (subVisible) View.VISIBLE else View.GONE)
        }
    }
    
    fun bindBrand(brand: TopBrand) {
        // Returns early only if the holder yields null, although the lazy initializer shown always
        // builds a TopBrandLayout.
        presenterHolder.value ?: return
        
        overlayView.value?.let { ViewVisibilityUtils.hide(it) }

        presenterHolder.value?.let { topBrandLayout ->
            val topBrandStyle = UsTopBrandStyle(
                DpConverter2.toDp(4), DpConverter2.toDp(4), 93,
                PixelRounding.round(DpConverter2.toDp(15)), PixelRounding.round(DpConverter2.toDp(4)),
                PixelRounding.round(DpConverter2.toDp(4)), 64
            )

            // The icon URLs go through ImageUrlModelFactory with the LIVE_POP_CARD_ICON_TOP_BRAND
            // scene; a null model hides the logo, and a failed load hides it through the callback.
            val urlModel = ImageUrlModelFactory.create(brand.icon?.urls, ImageScene.LIVE_POP_CARD_ICON_TOP_BRAND)
            if (urlModel != null) {
                AvatarImageView2.loadImage(
                    topBrandLayout.getBrandLogoFromXml(), urlModel, false, null, null, false, false, null,
                    ImageLoadCallback(null, { ViewHideUtils.hide(topBrandLayout.getBrandLogoFromXml()) }, 0), false, null, 862
                )
                // The logo foreground is cleared right after the load starts, and only when a URL
                // model exists.
                topBrandLayout.getBrandLogoFromXml().foreground = null
            } else {
                ViewHideUtils.hide(topBrandLayout.getBrandLogoFromXml())
            }
            
            brand.text?.takeIf { it.isNotEmpty() }?.let { text ->
                topBrandLayout.getBrandNameFromXml().text = text
                val textColor = try {
                    Color.parseColor(brand.textColor)
                } catch (e: Exception) {
                    null
                }
                textColor?.let { topBrandLayout.getBrandNameFromXml().setTextColor(it) }
            }
            ViewShowUtils.show(0, topBrandLayout)
            
            // Without a background color, the cover is hidden and the layout's background is left
            // as it was.
            val bg = brand.backgroundColor
            if (bg != null) {
                topBrandLayout.background = GradientDrawableBuilder().apply {
                    defaultColor = try { Color.parseColor(bg) } catch (e: Exception) { null }
                    topLeftRadius = topBrandStyle.bottomLeftRadius
                    bottomLeftRadius = topBrandStyle.bottomRightRadius
                }.build(topBrandLayout.context)
                
                topBrandLayout.getBrandBgCoverFromXml().background = GradientDrawableBuilder().apply {
                    defaultColor = try { Color.parseColor("#D9F5F5F5") } catch (e: Exception) { null }
                    topLeftRadius = topBrandStyle.bottomLeftRadius
                    bottomLeftRadius = topBrandStyle.bottomRightRadius
                }.build(topBrandLayout.context)
                ViewShowUtils.show(0, topBrandLayout.getBrandBgCoverFromXml())
            } else {
                ViewHideUtils.hide(topBrandLayout.getBrandBgCoverFromXml())
            }
            
            // Positive style values only; zero leaves the header's existing padding, stroke, font
            // or logo size.
            if (topBrandStyle.paddingStart > 0 || topBrandStyle.paddingEnd > 0) {
                topBrandLayout.getContentContainerFromXml().setPadding(topBrandStyle.paddingStart, 0, topBrandStyle.paddingEnd, 0)
            }
            if (topBrandStyle.strokeColorRes > 0) {
                DarkModeChecker2.setColorRes(topBrandStyle.strokeColorRes, topBrandLayout)
            }
            if (topBrandStyle.tuxFont > 0) {
                topBrandLayout.getBrandNameFromXml().setTuxFont(topBrandStyle.tuxFont)
            }
            if (topBrandStyle.logoSize > 0) {
                topBrandLayout.getBrandLogoFromXml().run {
                    (layoutParams as? LinearLayout.LayoutParams)?.let {
                        it.width = topBrandStyle.logoSize
                        it.height = topBrandStyle.logoSize
                        ViewUtils5.setLayoutParams(this, it)
                    }
                }
            }
        }
    }

    override fun destroy() {
        (getStyleHandler() as BrandTopView).reset()
    }

    companion object {
        @JvmField
        var sDelayMillis: Int = 0

        @JvmStatic
        fun createStateFor(data: Any): PriceStyleMarker {
            // data must be an EffectMap, or the cast throws ClassCastException.
            return ImageStateHolder(data as EffectMap)
        }

        @JvmStatic
        fun bindTagText(presenter: ProductImagePresenter<*>, tagText: Int, tagClickText: String?, tagType: Int?) {
            // A zero tagText hides both tag views and returns before any view is created.
            if (tagText == 0) {
                presenter.primaryTagView?.let { ViewUtils5.setVisibility(it, View.GONE) }
                presenter.secondaryTagView?.let { ViewUtils5.setVisibility(it, View.GONE) }
                return
            }

            // The primary view is built from the factory once and cached; if the factory returns
            // null, the field stays null and styling is skipped.
            val tagView = presenter.primaryTagView
                ?: presenter.tagViewFactory.getImage(presenter.containerView).also { presenter.primaryTagView = it }
            tagView?.let {
                ViewUtils5.setVisibility(it, View.VISIBLE)
                (presenter.getStyleHandler() as BrandTopView).applyTagStyle(tagText, it.context, it, true)
            }

            // Only a non-null tagType other than 5 shows the subtitle: tagType 3 shows
            // tagClickText and tags it TRUE, while null or 5 hides it and tags it FALSE.
            val hasSubtitle = tagType != null && tagType != 5
            if (hasSubtitle) {
                val subtitleView = presenter.secondaryTagView
                    ?: presenter.tagViewFactory.getSubtitle(presenter.containerView).also { presenter.secondaryTagView = it }
                subtitleView?.let {
                    ViewUtils5.setVisibility(it, View.VISIBLE)
                    it.text = tagClickText
                    it.tag = java.lang.Boolean.TRUE
                }
            } else {
                presenter.secondaryTagView?.let {
                    ViewUtils5.setVisibility(it, View.GONE)
                    it.tag = java.lang.Boolean.FALSE
                }
            }

            // Runs after the subtitle step, so the style handler sees the visibility this call
            // just set.
            presenter.primaryTagView?.let {
                (presenter.getStyleHandler() as BrandTopView).setupSubtitle(
                    it,
                    presenter.context,
                    presenter.secondaryTagView?.visibility == View.VISIBLE
                )
            }
        }
    }
}
