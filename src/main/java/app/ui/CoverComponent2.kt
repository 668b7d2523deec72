/*
 * Shows a product cover as a RadiusLayout holding an image with a mask view on top, and loads the
 * image for the holder's PopupCardItem. refreshData sizes the item's url to the card height, then
 * picks one of three paths. It loads at once when a cached fetch task has completed, hands the
 * task to a coroutine on the IO dispatcher when PopCardImageOptConfig is disabled, and otherwise
 * loads directly. loadImage and refreshStyle both round corners from the common style's
 * cornerRadius. createView must run first, because refreshData returns early without a view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.cover.CoverExtraStyle
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import com.ss.android.ugc.tiktok.lite.R

class CoverComponent2(context: Context) : AbsMuralComponent(context) {
    /**
     * Both children are shared by createView, loadImage and refreshStyle; the mask is added
     * second, so it is drawn over the image.
     */
    val imageView: SmartImageView by LazyFactory2.create { SmartImageView(context) }
    val maskView: View by LazyFactory2.create { View(context) }

    override fun getViewId(): Int {
        return R.id.o7k
    }

    override fun createView(holder: StyleDataHolder): View? {
        return view ?: RadiusLayout(context).apply {
            addView(imageView as View, ViewGroup.MarginLayoutParams(-1, -1))
            addView(maskView, ViewGroup.MarginLayoutParams(-1, -1))
        }
    }

    override fun name(): String? {
        return "component_cover"
    }

    override fun refreshData(holder: Any?) {
        // Until createView has set a view, nothing happens, not even requestLayout; the holder
        // parameter is ignored in favour of this.holder.
        val currentView = view ?: return
        val popData = this.holder?.data as PopupCardItem?
        if (popData != null) {
            val isCreated = styleProvider?.getExtra("is_created") as? Boolean ?: false
            // A missing or non-Int extra falls back to 1, which only feeds getCardHeight; a
            // missing is_created falls back to false.
            val isLive = styleProvider?.getExtra("live_pin_card_minimalism") as? Int ?: 1
            val cardHeight = PopCardSizeCalculator.getCardHeight(isLive)

            // The card height is passed for both dimensions, so the requested image is square.
            val processedUrl = CcdcOcrUtils.replaceCoordinatesAndReport(popData.url, cardHeight, cardHeight, ImageScene.LIVE_POP_CARD)

            val imageTask = ECommercePopCardImageFetcher.imageCache[processedUrl]

            // A completed cached task loads with isCachePreloaded true. Otherwise the disabled
            // path passes the task, which may be null, to LoadCoverImageContinuation, and the
            // enabled path loads at once with false.
            if (imageTask?.isCompleted == true) {
                loadImage(processedUrl, popData.key, isCreated, true)
            } else {
                if (!PopCardImageOptConfig.enabled) {
                    CoroutineLauncher4.launch(
                        CoroutineScopeFactory2.create(IoDispatcher.dispatcher),
                        null,
                        null,
                        LoadCoverImageContinuation(imageTask, this, isCreated, processedUrl, popData, null),
                        3
                    )
                } else {
                    loadImage(processedUrl, popData.key, isCreated, false)
                }
            }
        }
        // Runs even when there is no PopupCardItem, so every call that finds a view requests a
        // layout.
        currentView.requestLayout()
    }

    fun loadImage(url: String, key: String, isCreated: Boolean, isCachePreloaded: Boolean) {
        val startTime = ElapsedTime()
        // The start time sits in an ElapsedTime holder handed to ImageLoadTracker4 together with
        // both flags.
        startTime.element = System.currentTimeMillis()
        val target = imageView
        val listener = ImageLoadTracker4(startTime, this, isCreated, isCachePreloaded)

        val request = ImageLoader11.request(url).apply {
            processor = CircleOptions2(ImageRequestBuilder3().apply {
                val holder = this@CoverComponent2.holder
                // Radii are read from the holder's style when the request is built; each missing
                // corner becomes 0 before conversion, and CornerRadii3 takes them in the order
                // topLeft, topRight, bottomRight, bottomLeft.
                val topLeft = DpConverter2.toPx(LabelStyleUtil.orDefaultFloat(holder?.style?.commonStyle?.cornerRadius?.topLeft, 0.0f))
                val topRight = DpConverter2.toPx(LabelStyleUtil.orDefaultFloat(holder?.style?.commonStyle?.cornerRadius?.topRight, 0.0f))
                val bottomRight = DpConverter2.toPx(LabelStyleUtil.orDefaultFloat(holder?.style?.commonStyle?.cornerRadius?.bottomRight, 0.0f))
                val bottomLeft = DpConverter2.toPx(LabelStyleUtil.orDefaultFloat(holder?.style?.commonStyle?.cornerRadius?.bottomLeft, 0.0f))
                sizeSpec = CornerRadii3(topLeft, topRight, bottomRight, bottomLeft)
            })
            this.target = target
        }
        // LowResChainListener wraps the tracker together with the item key and url.
        request.loadSafelyWithCallback(LowResChainListener(listener, key, url))
    }

    fun reportExposure(src: Long, isLive: Boolean, isEnter: Boolean, isClick: Boolean) {
        val eventHelper = styleProvider?.getExtra("event_helper") as? EventHelper3
        val logHelper = styleProvider?.getExtra("log_helper") as? LogHelper3

        val roomId = eventHelper?.getString("room_id")
        val udId = eventHelper?.getString("author_id")
        val pageName = eventHelper?.getString("page_name")
        // Without an event helper, apiEndTime is 0, so elapsed below equals the current epoch
        // milliseconds.
        val apiEndTime = eventHelper?.getLong("api_end_time") ?: 0L
        val role = eventHelper?.getString("live_role")

        val popupItem = this.holder?.data as PopupCardItem?
        val productId = popupItem?.productId ?: ""
        // extraJson holds the item's url, or is empty when no item is set.
        val extraJson = popupItem?.url ?: ""
        val item = popupItem?.fromMessageId
        val sourceType = if (popupItem?.isFromMessage == true) "message" else "pop"
        val elapsed = System.currentTimeMillis() - apiEndTime

        val id = productId
        val id2 = roomId
        val id3 = extraJson
        val id4 = item

        // Clicks log "1"; exposures log "0" and are also sent through CardReporter.reportCard.
        if (isClick) {
            logHelper?.report(id, id2, id3, id4, sourceType, src, pageName, udId, "1", elapsed, isEnter, isLive, role)
        } else {
            logHelper?.report(id, id2, id3, id4, sourceType, src, pageName, udId, "0", elapsed, isEnter, isLive, role)
            CardReporter.reportCard(productId, roomId, extraJson, item, sourceType)
        }
    }

    override fun isBlank(): Boolean {
        // A missing or fully transparent view counts as blank; a gone view does not.
        val currentView = view ?: return true
        // 8 is View.GONE, checked before alpha, so a gone cover is non-blank.
        if (currentView.visibility == 8) {
            return false
        }
        return currentView.alpha <= 0.0f
    }

    public override fun refreshStyle(style: AbsMuralComponentStyle) {
        super.refreshStyle(style)
        val srcView = imageView

        // A parsed background colour becomes a colour filter on the image, not the layout
        // background.
        style.commonStyle?.backgroundStyle?.color?.parseColor(srcView.context, true)?.let { srcView.setColorFilter(it) }
        val extra = style.extraStyle as CoverExtraStyle?

        extra?.placeholder?.let { placeholder ->
            srcView.setPlaceholderImage(GradientDrawableBuilder().apply {
                // The placeholder is a gradient in the placeholder colour, rounded like the image,
                // with missing corners treated as 0.
                defaultColor = placeholder.parseColor(srcView.context, true)
                val corner = style.commonStyle?.cornerRadius
                topLeftRadius = LabelStyleUtil.orDefaultFloat(corner?.topLeft?.let { DpConverter2.toPx(it) }, 0.0f)
                topRightRadius = LabelStyleUtil.orDefaultFloat(corner?.topRight?.let { DpConverter2.toPx(it) }, 0.0f)
                bottomRightRadius = LabelStyleUtil.orDefaultFloat(corner?.bottomLeft?.let { DpConverter2.toPx(it) }, 0.0f)
                bottomLeftRadius = LabelStyleUtil.orDefaultFloat(corner?.bottomRight?.let { DpConverter2.toPx(it) }, 0.0f)
            }.build(srcView.context))
        }

        // The mask takes its background from maskStyle, rounded by the same common cornerRadius;
        // without a mask style, the mask view is left untouched.
        extra?.mask?.let { maskStyle ->
            BrandStyleUtils.applyBackground(maskView as View, maskStyle, style.commonStyle?.cornerRadius)
        }
    }
}
