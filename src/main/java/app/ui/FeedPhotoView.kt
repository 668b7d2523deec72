/*
 * Renders one image of an ad photo carousel as a clickable card. The constructor inflates the
 * layout, picks the click listener and binds tracking elements to the card, its product tag and
 * its link icon. bindItem stores the page and image positions and the product data, shows or hides
 * the tag and icon, and starts the main image load through a lazily built loader, returning that
 * load's handle. A click on the card, tag or icon reaches onClick, which tries the product's open
 * url first, falls back to the web url, then logs the click with one-based positions. Touch events
 * scale the card as press feedback and are also passed to touchInterceptor.
 */
package app.ui

import Y.ARunnableS14S0210000_16
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselProductStruct
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click3.TrackingClickListener
import wrapper.ClickListenerWrapper

/**
 * 广告图集的每一个图片view
 */
class FeedPhotoView : ConstraintLayout, View.OnClickListener {

    /**
     * Resolved on first access, which has to come after the inflation in the constructor, because
     * findViewById only finds children that have already been inflated.
     */
    private val topLeftTagLazy = lazy {
        findViewById<TuxTextView>(R.id.zqx)
    }

    private val topLeftTagView by topLeftTagLazy

    private val topRightIconLazy = lazy {
        findViewById<SmartImageView>(R.id.li1)
    }

    private val topRightIconView by topRightIconLazy

    /**
     * The loader wraps the main image view and is built with DisplayMode.WIDTH.value and
     * PhotoModeImageLoader.DEFAULT_VALUE, while bindItem passes DisplayMode.NONE for each load.
     */
    private val photoLoaderLazy = lazy {
        PhotoModeImageLoader(findViewById<SmartImageView>(R.id.ev5), DisplayMode.WIDTH.value, PhotoModeImageLoader.DEFAULT_VALUE)
    }

    private val photoLoader by photoLoaderLazy

    /**
     * Only refresh reads this, and nothing in this class assigns it, so refresh shows the
     * placeholder for NONE.
     */
    private var displayMode: DisplayMode = DisplayMode.NONE

    /**
     * Receives every touch event after the press animation step and before the superclass handles
     * it.
     */
    var touchInterceptor: TouchEventListener3? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        // Inflates the card layout with this view as the attached root, so the ids looked up below
        // exist.
        ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.d2_, this, true)

        ThemeAttrResolver2.resolveColor(R.attr.yq, context)?.let {
            setBackgroundColor(it)
        }

        // When FeatureFlags134.enabled is true, ClickListenerWrapper wraps this view; otherwise
        // this view's own onClick is the listener.
        val listener: View.OnClickListener = if (FeatureFlags134.enabled) {
            ClickListenerWrapper(this)
        } else {
            this
        }

        // TrackingClickListener wraps whichever listener was chosen and is installed after the
        // offline injection runs.
        val clickListener = TrackingClickListener(listener)
        if (ClickTrackerConfig.instance.isOffline()) {
            ClickViewInjector.instance.injectViewListener(this)
        }
        setOnClickListener(clickListener)

        ViewElementBinder.bind(this, ComponentRegistry10.photoItemElement.value)

        // The tag and icon each get their own element binding; onClick maps their ids to the
        // labels product_info_tag and image_icon.
        findViewById<View>(R.id.zqx)?.let { tagView ->
            ViewUtils5.attachClickListener(this, tagView)
            ViewElementBinder.bind(tagView, ComponentRegistry10.productTagElement.value)
        }

        findViewById<View>(R.id.li1)?.let { iconView ->
            ViewUtils5.attachClickListener(this, iconView)
            ViewElementBinder.bind(iconView, ComponentRegistry10.linkIconElement.value)
        }

        // -1 marks an unbound card. onClick adds one before logging, so an unbound card logs
        // position 0.
        pageLocation = -1
        imageLocation = -1
    }

    var imageLocation: Int = -1
    var pageLocation: Int = -1
    var photoModel: PhotoModeImageUrlModel? = null
    var productStruct: PhotoCarouselProductStruct? = null
    var feedPhotoParams: VideoItemHost? = null

    var imageLoadListener: SlideImageCallback? = null

    /**
     * Positions are zero-based here and must be set before a click is logged. Returns null when
     * there is no model; otherwise it returns the loader's handle for the pending image load.
     */
    fun bindItem(page: Int, image: Int, model: PhotoModeImageUrlModel?, struct: PhotoCarouselProductStruct?): CancelHandle? {
        productStruct = struct
        photoModel = model
        pageLocation = page
        imageLocation = image
        val linkIcon = struct?.linkIcon
        // The link icon shows only when the struct carries one, and its image request targets the
        // icon view directly.
        if (struct == null || linkIcon == null) {
            topRightIconView.hide()
        } else {
            topRightIconView.show()
            val request = ImageRequestFactory4.load(linkIcon.toImageUrlModel())
            request.targetView = topRightIconView
            request.loadSafely()
        }
        val productTag = struct?.productTag
        // The tag shows only for a non-empty productTag. A null struct, a null tag or an empty tag
        // all hide it.
        if (struct == null || productTag == null || !StringParser.isNotEmpty(productTag)) {
            topLeftTagView.hide()
        } else {
            topLeftTagView?.text = productTag
            topLeftTagView.show()
        }
        if (photoLoader == null || model == null) {
            return null
        }
        // The feed item's params come from feedPhotoParams, so they are passed as null when it was
        // not set before binding.
        return photoLoader?.loadImage(image, model, feedPhotoParams?.videoItemParams, DisplayMode.NONE, 0, true)
    }

    fun refresh() {
        photoLoader?.showPlaceholder(displayMode, null)
    }

    fun reset() {
        photoLoader?.reset()
    }

    /**
     * The label defaults to image, so a click with a null view or any other id counts as a click
     * on the picture.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        var labelName = "image"
        if (id != null) {
            if (id == R.id.zqx) {
                labelName = "product_info_tag"
            } else if (id == R.id.li1) {
                labelName = "image_icon"
            }
        }
        if (context != null) {
            val award = feedPhotoParams?.videoItemParams?.aweme?.awemeRawAd
            val nowUrl = productStruct?.openUrl
            val webUrl = productStruct?.webUrl
            // The click params carry the raw ad and its ids, using 0 when the ad or a field is
            // missing, with tag draw_ad and the label as refer.
            val mBuilder = AdClickParamsBuilder()
            mBuilder.openUrl(nowUrl)
            mBuilder.fromAd(true)
            mBuilder.rawAd(award)
            mBuilder.tag("draw_ad")
            mBuilder.refer(labelName)
            mBuilder.adId(award?.adId ?: 0L)
            mBuilder.creativeId(award?.creativeId ?: 0L)
            mBuilder.logExtra(award?.logExtra)
            mBuilder.groupId(award?.groupId ?: 0L)
            val goodData = AdEventSender4.openUrlHandler(context, mBuilder.params)
            if (!goodData.handle()) {
                // Fall back to the web page when the open url cannot be handled
                mBuilder.webUrl(webUrl)
                // The same builder is reused, so the web request keeps the open url and ids set
                // above and adds the web url, web view type, open type 1 and site data.
                mBuilder.params.options.useWebUrl = true
                mBuilder.webViewType(award?.webviewType ?: 0)
                mBuilder.openType(1)
                mBuilder.nativeSiteCustomData(productStruct?.nativeSiteCustomData ?: "")
                AdEventSender4.webHandler(context, mBuilder.params).handle()
            }
        }
        // Logging runs after any navigation attempt. Positions are one-based, so imageLocation 0
        // on page 2 logs image_location 1 and page_location 3.
        AdEventTracker3.getInstance().logImageClick(
            context,
            feedPhotoParams?.videoItemParams?.aweme,
            LinkedHashMap<String, Any>().apply {
                put("image_location", imageLocation + 1)
                put("page_location", pageLocation + 1)
                put("image_id", photoModel?.displayImageNoWatermark?.uri ?: "")
                put("product_id", productStruct?.productId ?: "")
            }, labelName, "draw_ad"
        )
    }

    /**
     * A press shrinks the card to 95% and a release or cancel restores full size. The return value
     * still comes from the superclass, so click detection is unchanged.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                animatePress(this, 0.95f, hasLongPressed = true)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                animatePress(this, 1.0f)
            }
        }
        touchInterceptor?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    private fun animatePress(target: View, finalScale: Float, startDelay: Long = 0, hasLongPressed: Boolean = false) {
        // Each scale change runs over 50 ms, with startDelay defaulting to 0. The end action is
        // given this view, hasLongPressed and the target.
        target.clearAnimation()
        target.animate()
            .scaleX(finalScale)
            .scaleY(finalScale)
            .setDuration(50)
            .setStartDelay(startDelay)
            .setInterpolator(InterpolatorFactory3.defaultInterpolator())
            .withEndAction(ARunnableS14S0210000_16(this, hasLongPressed, target, 4))
            .start()
    }
}
