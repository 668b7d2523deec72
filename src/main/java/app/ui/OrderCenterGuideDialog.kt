/*
 * Shows a centred, vertical guide panel that sends users from the order center to the shop tab. It
 * also logs analytics when the panel appears. The init block inflates the layout and registers an
 * event poster. bindData stores the tracking params, fills in the text, wires the button and close
 * clicks, and loads a light or dark image. onAttachedToWindow reads those stored params to log two
 * events and start a report coroutine. So bindData must run before the view is attached, or both
 * logs are skipped and the page type reported is 0. The child views are found lazily by id and
 * cached, and the setters can replace them.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.ug.ordercenter.bean.OrderCenterGuideData
import com.ss.android.ugc.tiktok.lite.R
import app.ecommerce.clicks.AnchorPanelClickListener
import app.ecommerce.clicks.ClickDispatchListener2

class OrderCenterGuideDialog(context: Context) : LinearLayout(context, null, 0) {
    var tuxSheet: TuxSheet? = null
    /**
     * Cached children start null and are filled on the first getter call, or set directly through
     * the matching setter.
     */
    private var titleView: TuxTextView? = null
    private var descriptionView: TuxTextView? = null
    private var buttonView: ActionButton? = null
    private var imageView: SmartImageView? = null
    private var closeButtonView: TuxIconView? = null

    /**
     * Written by bindData and read on attach; when it is null, both attach events are skipped.
     */
    var trackParams: Map<String, Any>? = null
    var isImageLoaded: Boolean = false
    var quitType: String? = "return"

    init {
        val inflater = ViewUtils5.from(context)
        ViewUtils5.inflate(inflater, R.layout.bu7, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Registration happens once per constructed view, at construction time, not on attach.
        EventBus2.register(EventPoster4())
    }

    fun bindData(guideData: OrderCenterGuideData, trackParams: Map<String, Any>?) {
        this.trackParams = trackParams

        // The !! throws if the inflated layout has no view with this id.
        getOrderCenterGuideDialogTitleFromXml()!!.let { tv ->
            tv.setFontSize(28f)
            tv.text = guideData.title
        }

        getOrderCenterGuideDialogDescriptionFromXml()!!.let { tv ->
            tv.text = guideData.description
        }

        getOrderCenterGuideDialogButtonFromXml()!!.let { btn ->
            btn.text = guideData.buttonText
            // Clips the button outline to rounded corners with an 8dp radius.
            OutlineClipHelper.applyRoundedClip(btn, ViewUtils.dpToPx(8), null, null, null, null)
        }

        getOrderCenterGuideDialogButtonFromXml().let { btn ->
            val url = guideData.buttonJumpSchema
            // Clicks are throttled, and the listener receives this view, the tracking params and
            // the jump schema.
            ViewUtils5.setThrottledClickListener(AnchorPanelClickListener(this, trackParams, url, 2), btn)
        }

        getXMarkCloseButtonFromXml().let { closeBtn ->
            ViewUtils5.setThrottledClickListener(ClickDispatchListener2(this, 14), closeBtn)
        }

        val isDark = ThemeUtils.isDarkMode(context)
        // Picks the dark URL in dark mode; if that URL is null, the empty fallback below is
        // loaded.
        val imageUrl = if (isDark) guideData.imageUrlDark else guideData.imageUrl
        // Null becomes an empty string, so a load is always started and its callback always set.
        val safeImageUrl = imageUrl ?: ""

        val loader = ImageLoader11.load(safeImageUrl)
        loader.target = getOrderCenterGuideDialogImageFromXml()
        // The callback is tied to this view so it can react to the load result.
        loader.loadSafelyWithCallback(ImageLoadListener38(this, 4))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stays 0 when page_name is missing, is not a String, or matches neither known page.
        var pageType = 0

        trackParams?.let { originalParams ->
            val actionSheetParams = mutableMapOf<String, Any?>(
                "actionsheet_name" to "order_center_shoptab_diversion_guide"
            )
            // The default name goes in first, so an "actionsheet_name" entry in trackParams
            // overwrites it.
            actionSheetParams.putAll(originalParams)
            EventLogger.logEvent("tiktokec_enter_actionsheet", actionSheetParams)
        }

        trackParams?.let { originalParams ->
            val entranceParams = mutableMapOf<String, Any?>(
                "entrance_name" to "order_center_shoptab_diversion_guide"
            )
            // Same merge order as above, so a caller's "entrance_name" wins.
            entranceParams.putAll(originalParams)
            EventLogger.logEvent("tiktokec_entrance_show", entranceParams)
        }

        // For example, page_name "order_center" gives pageType 2, and page_name 5 (not a String)
        // gives 0.
        val pageName = trackParams?.get("page_name") as? String
        if (pageName == "personal_home_page") {
            pageType = 1
        } else if (pageName == "order_center") {
            pageType = 2
        }

        // A new UI-dispatcher scope is created on each attach, and the report coroutine receives
        // the pageType worked out above.
        val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.uiDispatcher)
        CoroutineLauncher6.launch(scope, null, null, OrderCenterGuideReportCoroutine(pageType, null), 3)
    }

    fun setOrderCenterGuideDialogTitleFromXml(value: TuxTextView?) { this.titleView = value }
    /**
     * Lazy lookup with caching. If findViewById returns null, the cache stays null and the next
     * call searches again.
     */
    fun getOrderCenterGuideDialogTitleFromXml(): TuxTextView? {
        val current = titleView
        if (current == null) {
            val found = findViewById<TuxTextView>(R.id.p5k)
            titleView = found
            return found
        }
        return current
    }

    fun setOrderCenterGuideDialogDescriptionFromXml(value: TuxTextView?) { this.descriptionView = value }
    fun getOrderCenterGuideDialogDescriptionFromXml(): TuxTextView? {
        val current = descriptionView
        if (current == null) {
            val found = findViewById<TuxTextView>(R.id.p5h)
            descriptionView = found
            return found
        }
        return current
    }

    fun setOrderCenterGuideDialogButtonFromXml(value: ActionButton?) { this.buttonView = value }
    fun getOrderCenterGuideDialogButtonFromXml(): ActionButton? {
        val current = buttonView
        if (current == null) {
            val found = findViewById<ActionButton>(R.id.p5g)
            buttonView = found
            return found
        }
        return current
    }

    fun setOrderCenterGuideDialogImageFromXml(value: SmartImageView?) { this.imageView = value }
    fun getOrderCenterGuideDialogImageFromXml(): SmartImageView? {
        val current = imageView
        if (current == null) {
            val found = findViewById<SmartImageView>(R.id.p5i)
            imageView = found
            return found
        }
        return current
    }

    fun setXMarkCloseButtonFromXml(value: TuxIconView?) { this.closeButtonView = value }
    fun getXMarkCloseButtonFromXml(): TuxIconView? {
        // The same lazy, cached lookup written with an elvis operator; a null result is not
        // cached.
        return closeButtonView ?: findViewById<TuxIconView>(R.id.x_mark_close_button).also {
            closeButtonView = it
        }
    }
}
