/*
 * Shows a native ad card made of an image, a close icon and an ad label badge, all inflated in the
 * constructor. The badge is styled once from the raw ad's label settings. The image is loaded at
 * construction and on every bind, either from a held bitmap or by a background runnable.
 * isImageLoaded feeds isReady, and loadStatus records why a load could not start. The three views
 * share one click handler that turns taps into hide, close and tap events.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.nativecardcomponent.AnoleNativeDisplayCardModel
import com.ss.android.ugc.tiktok.lite.R
import lambdas.ImageLoadRunnable

class NativeCardImageComponent(component: AnoleComponentModel, adModel: AnoleAdModel, ctx: ComponentContext, context: Context) : AdComponent(component, adModel, ctx, context), View.OnClickListener {
    /**
     * The card model is built on first use by serializing component.data to JSON and parsing it as
     * AnoleNativeDisplayCardModel; getCardModel returns this lazy value.
     */
    val cardModelLazy = LazyFactory.lazy {
        GsonHelper2.fromJsonString(GsonHelper2.toJson(component.data), AnoleNativeDisplayCardModel::class.java)
    }
    var cardImageView: CoverImageView? = null
    var iconView: TuxIconView? = null
    var badgeView: LabelView? = null
    /**
     * When non-null, loadCardImage shows this bitmap rather than starting a new load; onUnbind
     * clears it.
     */
    var cardBitmap: Bitmap? = null
    /**
     * Backs isReady; within this class, only the held-bitmap path in loadCardImage sets it to
     * true.
     */
    var isImageLoaded = false
    /**
     * Starts at "-1" and is overwritten with a reason string whenever loadCardImage stops before
     * starting a load.
     */
    var loadStatus: String? = "-1"
    /**
     * Set from the card model's URL on each appear and disappear, or to an empty string when there
     * is none.
     */
    var imageUrl: String = ""
    val tagLazy = LazyFactory.lazy { component.getString(AnoleKeyConst.TAG) }
    val referLazy = LazyFactory.lazy { component.getString(AnoleKeyConst.REFER) }

    init {
        val inflater = UIUtils.getLayoutInflater(context)
        val view = UIUtils.inflateLayout(R.layout.ml, inflater, null)
        // The inflated root goes into the inherited adWebBottomBarGoForward field, and the icon
        // and badge are looked up through it.
        adWebBottomBarGoForward = view
        cardImageView = view?.findViewById<CoverImageView>(R.id.aw_)
        iconView = adWebBottomBarGoForward?.findViewById<TuxIconView>(R.id.aw9)
        badgeView = adWebBottomBarGoForward?.findViewById<LabelView>(R.id.awa)
        // Configure the ad label badge from the raw ad's label settings
        badgeView?.let {
            val builder = AdLabelConfigFactory.newBuilder()
            val rawAd = adModel.rawAd
            builder.labelText(rawAd.label.labelName)
            val textColor = AdLabelColors.getTextColor(context, adModel.rawAd)
            // A value of -1 is skipped and leaves the builder's text color unset; the background
            // color below is treated the same way.
            if (textColor != -1) {
                builder.textColor(textColor)
            }
            // A non-positive font falls back to a fixed text style instead of an explicit text
            // size.
            if (rawAd.label.font <= 0) {
                builder.textStyle(92)
            } else {
                builder.textSize(rawAd.label.font)
            }
            val label = rawAd.label
            // A label height of -1 becomes 16dp; any other height, for example 20, is used as dp
            // and converted to pixels.
            builder.height(ScreenUtil.dip2px((if (label != null && label.height == -1) 16 else rawAd.label.height).toFloat(), context).toInt())
            val iconType = rawAd.label?.iconType
            // Icon type 1 turns on the label icon with 2dp of padding.
            if (iconType != null && iconType == 1) {
                builder.showIcon()
                builder.drawablePadding(ScreenUtil.dip2px(2.0f, context).toInt())
            }
            val bgColor = AdLabelColors.getBackgroundColor(context, adModel.rawAd)
            if (bgColor != -1) {
                builder.bgColor(bgColor)
            }
            builder.cornerRadius(ScreenUtil.dip2px(2.0f, context))
            val labelConfig = builder.config
            // Icon type 0 loads the config as is, while any other type gives the icon 12dp by 12dp
            // layout params; a null config leaves the badge unconfigured.
            if (iconType != null && iconType == 0) {
                if (labelConfig == null) return@let
            } else {
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    this.height = ScreenUtil.dip2px(12.0f, context).toInt()
                    this.width = ScreenUtil.dip2px(12.0f, context).toInt()
                }
                if (labelConfig == null) return@let
                labelConfig.iconLayoutParams = layoutParams
            }
            badgeView?.loadConfig(labelConfig)
        }
        // All three views route their clicks to onClick, which tells them apart by view id.
        iconView?.let { UIUtils.setIconClickListener(it, this) }
        cardImageView?.let { UIUtils.setImageClickListener(it, this) }
        badgeView?.let { UIUtils.setLabelClickListener(it, this) }
        // The first load happens at construction, and onBind repeats it.
        loadCardImage()
    }

    fun getCardModel(): AnoleNativeDisplayCardModel? {
        return cardModelLazy.value
    }

    override fun onBind() {
        super.onBind()
        loadCardImage()
    }

    override fun onUnbind() {
        super.onUnbind()
        // Dropping the bitmap means the next bind goes through a fresh load instead of reusing it.
        cardBitmap = null
        cardImageView?.setImageBitmap(null)
    }

    fun loadCardImage() {
        val bitmap = cardBitmap
        // A held bitmap is used at once: the component is marked loaded and the ready change is
        // signalled before the image is set.
        if (bitmap != null) {
            isImageLoaded = true
            onReadyStateChanged()
            cardImageView?.setImageBitmap(cardBitmap)
            return
        }
        // Each guard from here records its own loadStatus and returns without touching
        // isImageLoaded, so the component stays not ready.
        if (cardImageView == null) {
            loadStatus = "card_ImageView_empty"
            return
        }
        // A null model and a blank URL both stop here, told apart by whether the model itself
        // exists.
        if (getCardModel()?.cardImageUrl.isNullOrBlank()) {
            if (getCardModel() == null) {
                loadStatus = "native_card_data_empty"
            } else {
                loadStatus = "url_empty"
            }
            return
        }
        "loadCardImage iconUrl = ${getCardModel()?.cardImageUrl}"
        val currentContext = context
        val url = getCardModel()?.cardImageUrl
        // Target width and height come from LiveCenterDataManager.size; if either is missing, the
        // load stops below.
        val width = LiveCenterDataManager.size?.width?.toInt()
        val height = LiveCenterDataManager.size?.height?.toInt()
        val callback = CardImageLoadCallback(this)
        // The URL is read from the model again, so it is checked for null once more.
        if (url == null) {
            loadStatus = "url_empty"
            return
        }
        if (currentContext == null) {
            loadStatus = "context_empty"
            return
        }
        if (width == null) {
            loadStatus = "width_empty"
            return
        }
        if (height == null) {
            loadStatus = "height_empty"
            return
        }
        // Decode the card image off the main thread
        ThreadPoolHelper.getDefaultExecutor()
                .execute(ImageLoadRunnable(currentContext, this, callback, width, height, url, 1))
    }

    /**
     * Readiness mirrors isImageLoaded, with "image_load_failed" passed alongside as the reason
     * string.
     */
    override fun isReady(): ReadyStatus {
        return ReadyStatus(isImageLoaded, "image_load_failed")
    }

    override fun onAppear(appearParams: AnoleComponentAppearModel) {
        super.onAppear(appearParams)
        // imageUrl is refreshed before reporting; the reporter gets true on appear and false on
        // disappear.
        imageUrl = getCardModel()?.cardImageUrl ?: ""
        NativeCardShowReporter.report(this, true)
    }

    override fun onDisappear(from: String) {
        super.onDisappear(from)
        imageUrl = getCardModel()?.cardImageUrl ?: ""
        NativeCardShowReporter.report(this, false)
    }

    /**
     * Returns false; this class reports shows itself through NativeCardShowReporter in onAppear
     * and onDisappear.
     */
    override fun shouldReportShow(): Boolean {
        return false
    }

    override fun reloadImage(callback: (Boolean) -> Unit) {
        // Reloading goes through loadCardImage, so a held bitmap is shown again without a new
        // fetch.
        loadCardImage()
    }

    override fun onClick(v: View?) {
        // The clicked view's id is compared with each view's id in order, and the first match
        // wins.
        when (v?.id) {
            iconView?.id -> {
                // The close icon first asks the component context to hide, then sends a close
                // event tagged with refer, component id, template id and component type.
                componentContext.notifyListener(ToHide(LiveCenterDataManager.type), this)
                AdEventFactory.newEvent(tagLazy.value, "close", adModel.rawAd).apply {
                    appendExtra(referLazy.value, "refer")
                    appendParam(LiveCenterDataManager.id, "component_id")
                    appendParam(adModel.rawAd.anoleModel?.templateID, "template_id")
                    appendParam(LiveCenterDataManager.type, "component_type")
                }.send()
            }
            badgeView?.id, cardImageView?.id -> {
                // The badge and the image send the same tap event, carrying enter-from, refer, tag
                // and the component ids as extra data.
                componentContext.notifyListener(TapEvent(mutableMapOf<String, Any?>(
                        AnoleEventKey.ENTER_FROM.rName to 71,
                        AnoleEventKey.REFER.rName to referLazy.value,
                        AnoleEventKey.TAG.rName to tagLazy.value,
                        AnoleEventKey.AD_EXTRA_DATA.rName to mapOf(
                                "component_id" to LiveCenterDataManager.id,
                                "template_id" to adModel.rawAd.anoleModel?.templateID,
                                "component_type" to LiveCenterDataManager.type
                        )
                )), this)
            }
        }
    }


}
