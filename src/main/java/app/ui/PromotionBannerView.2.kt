/*
 * Shows a promotion banner as a Lynx card whose schema comes from LynxCardFinder, filled with JSON
 * built from a CouponState. bindData maps the state's promotion item to title, subtitle, terms,
 * CTA and add-on texts, loads the card through lynxHolder and adds the view on first load. While
 * viewReady is false, each click-listener setter stores its listener, and bindListeners attaches
 * the stored ones to named views inside the card once bindData runs with viewReady true. Once
 * viewReady is true, the setters attach to the loaded card directly.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleObserver
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PlatformPromotionItem
import com.ss.android.ugc.aweme.ecommerce.core.ab.LynxCardModel
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class PromotionBannerView : ClickableItem<CouponState> {
    @JvmField
    val lynxHolder = LynxCardLoader(LynxEnvironment.LYNX_AIR)
    override val templateName: String
        get() = "lynx_promotion_banner"
    override val lynxScheme: String?
        get() = lynxHolder.cardInfo.scheme
    @JvmField
    var addOnCallback: (() -> Unit)? = null
    @JvmField
    var addOnLinkListener: ((String) -> Unit)? = null
    @JvmField
    var claimListener: ((PlatformPromotionItem, View) -> Unit)? = null
    @JvmField
    var ctaListener: ((View) -> Unit)? = null
    @JvmField
    var bannerClickListener: ((View) -> Unit)? = null
    @JvmField
    var termsApplyListener: ((String, CouponState) -> Unit)? = null
    @JvmField
    var titleDetailIconListener: (() -> Unit)? = null
    /**
     * Chooses deferred or immediate listener wiring: false makes the setters store listeners, true
     * makes bindData call bindListeners and the setters attach at once.
     */
    @JvmField
    var viewReady: Boolean = false

    constructor(context: LifecycleContext, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Returns before adding the observer when the context resolves to no lifecycle owner; the
     * owner is logged either way.
     */
    private fun initView(context: LifecycleContext) {
        val lifecycleOwner = TuxDialogHelper.resolveActivity(context)
        DebugLogger.logWarn("LynxPromotionBannerView, init, lifecycleOwner=$lifecycleOwner")
        val lifecycle = lifecycleOwner?.getLifecycle() ?: return
        lifecycle.addObserver(object : LifecycleObserver {})
    }

    override fun bindData(newData: CouponState, vapEnabled: Boolean) {
        // Equal state is skipped, so rebinding the same CouponState neither reloads the card nor
        // bumps the counters.
        if (data == newData) {
            DebugLogger.logSameData("LynxPromotionBanner, setData, get same data, return")
            return
        }
        bindCount++
        if (!hasReportedBind) {
            // bindViewCount is counted at most once per view, on its first non-duplicate bind; if
            // pdpViewModel is null at that moment it is never counted, while bindCount grows on
            // every bind.
            hasReportedBind = true
            val model = pdpViewModel
            if (model != null) {
                model.perfInfo.bindViewCount++
            }
        }
        var lynxCardModel: LynxCardModel? = LynxCardFinder.getPromotionBannerCard()
        var schema = lynxCardModel?.schema
        // Without a promotion banner card in the settings nothing is loaded or wired, but data is
        // still replaced at the end.
        if (schema != null) {
            val bindView: LynxCardLoader = lynxHolder
            val context: Context? = getContext()
            val json = JSONObject()
            var title = ""
            var subtitle = ""
            val promotionItem = newData.promotionItem
            if (promotionItem != null) {
                title = promotionItem.title ?: ""
                subtitle = promotionItem.subTitle ?: ""
            }
            // Terms text starts as the link text and is cleared below for type 1 items whose
            // voucher has no type ID.
            var termsApplyText = newData.linkText?.getText() ?: ""
            // Icon URLs are put only for a non-empty list and use its first entry; otherwise the
            // key is absent from the JSON.
            newData.image?.getUrls()?.takeIf { it.isNotEmpty() }?.let { urls ->
                json.put("iconUrl", ListProtector.get(urls, 0))
            }
            promotionItem?.titleDetailInfo?.image?.getUrls()?.takeIf { it.isNotEmpty() }
                ?.let { urls ->
                    json.put("titleDetailIconUrl", ListProtector.get(urls, 0))
                }
            var ctaIntroText = ""
            var ctaText = ""
            var ctaTextStyles = ""
            var addOnLinkText = ""
            if (promotionItem != null) {
                // Type 1 is handled as a voucher and type 3 as an add-on; for any other type
                // voucherClaimed keeps its previous value and the CTA and add-on texts stay empty.
                when (promotionItem.promotionType) {
                    1 -> {
                        // Claimed only when the voucher has an ID that ClaimedVoucherCache reports
                        // as claimed; a missing ID gives false.
                        voucherClaimed =
                            promotionItem.voucherInfo?.getVoucherID()?.let { ClaimedVoucherCache.isClaimed(it) } == true
                        // After a claim, each after-claim text replaces title or subtitle
                        // separately, and only when it is non-empty.
                        if (voucherClaimed) {
                            promotionItem.voucherTextAfterClaim?.promotionText?.takeIf { it.isNotEmpty() }
                                ?.let { title = it }
                            promotionItem.voucherTextAfterClaim?.subPromotionText?.takeIf { it.isNotEmpty() }
                                ?.let { subtitle = it }
                        }
                        if (newData.voucher?.getVoucherTypeID().isNullOrEmpty()) {
                            termsApplyText = ""
                        }
                        // CTA texts are filled only when vapEnabled; for example a vapIntroText of
                        // " " is passed on as " " yet still sets the zero start margin, because it
                        // is blank.
                        if (vapEnabled) {
                            ctaIntroText = promotionItem.vapIntroText.takeIf { it?.isNotEmpty() == true } ?: ""
                            ctaText = promotionItem.vapText.takeIf { it?.isNotEmpty() == true } ?: ""
                            // a missing or zero-width intro text drops the CTA's start margin
                            if (promotionItem.vapIntroText.isNullOrBlank() || "\u200b" == promotionItem.vapIntroText) {
                                ctaTextStyles = "margin_start: 0px;"
                            }
                        }
                    }

                    // Add-on items always show as claimed; addOnEvent fires during binding, so
                    // setAddOnEventListener must be called before bindData for the event to reach
                    // a listener.
                    3 -> {
                        voucherClaimed = true
                        val addonLinkText = promotionItem.addonLink?.getText()
                        if (addonLinkText?.isNotEmpty() == true) {
                            addOnLinkText = addonLinkText
                            addOnEvent?.invoke()
                        }
                    }
                }
            }
            json.put("voucherClaimed", voucherClaimed)
            json.put("titleText", title)
            json.put("subtitleText", subtitle)
            json.put("termsApplyText", termsApplyText)
            json.put("ctaIntroText", ctaIntroText)
            json.put("ctaText", ctaText)
            json.put("ctaTextStyles", ctaTextStyles)
            json.put("addOnLinkText", addOnLinkText)
            // If the string lookup throws, runCatching yields null, and JSONObject.put with a null
            // value leaves claimText out of the payload.
            json.put(
                "claimText",
                runCatching { getContext().getString(R.string.ttec_pdp_button_claim_now) }.getOrNull()
            )
            val templateData: TemplateData =
                TemplateData.LJII(JsonUtils.toJsonString(json)).apply { LJ = true }
            val lynxView: View? = bindView.loadCard(
                context,
                schema,
                templateData,
                LynxViewEventClient(this, 3)
            )
            // Only the first loaded view is added, with match-parent width and wrap-content
            // height; later binds add no further child.
            if (childCount == 0) {
                addView(lynxView, BannerLayoutParams(-1, -2))
            }
            // Stored listeners are attached only once the card view exists and viewReady is set.
            if (viewReady) {
                bindListeners()
            }
        }
        // Claim, terms and add-on handlers read data when clicked, so they see the latest bound
        // state.
        data = newData
    }

    override fun setAddOnEventListener(listener: (() -> Unit)?) {
        // Invoked from bindData when a type 3 item has add-on link text.
        addOnEvent = listener
    }

    override fun setAddOnCallback(listener: (() -> Unit)?) {
        addOnCallback = listener
    }

    override fun setAddOnLinkListener(listener: ((String) -> Unit)?) {
        if (viewReady.not()) {
            addOnLinkListener = listener
            return
        }
        // Reached only when viewReady is true: the listener goes straight onto the card's add-on
        // view, and this path leaves addOnLinkListener unchanged.
        val bindView: LynxCardLoader = lynxHolder
        val context: Context? = getContext()
        (bindView.getView() as? LynxView)?.findViewByName<View?>("tv_addon_link")
            ?.setOnClickListenerWithAntiShake {
                listener?.invoke(data?.promotionItem?.addonLink?.getText() ?: "")
            }
    }

    override fun setCtaListener(listener: ((View) -> Unit)?) {
        if (viewReady.not()) {
            ctaListener = listener
            return
        }
        val bindView: LynxCardLoader = lynxHolder
        val context: Context? = getContext()
        (bindView.getView() as? LynxView)?.findViewByName<View?>("tv_cta")
            ?.setOnClickListenerWithAntiShake {
                listener?.invoke(it)
            }
    }

    /**
     * When ready, a click reaches the listener only if the current data has a promotion item;
     * otherwise it does nothing.
     */
    override fun setClaimListener(listener: ((PlatformPromotionItem, View) -> Unit)?) {
        if (!viewReady) {
            claimListener = listener
            return
        }
        val bindView: LynxCardLoader = lynxHolder
        val context: Context? = getContext()
        (bindView.getView() as? LynxView)?.findViewByName<View?>("bt_claim")
            ?.setOnClickListenerWithAntiShake { view ->
                data?.promotionItem?.let { listener?.invoke(it, view) }
            }
    }

    override fun setBannerClickListener(listener: ((View) -> Unit)?) {
        if (!viewReady) {
            bannerClickListener = listener
            return
        }
        val bindView: LynxCardLoader = lynxHolder
        val context: Context? = getContext()
        (bindView.getView() as? LynxView)?.setOnClickListenerWithAntiShake {
            listener?.invoke(it)
        }
    }

    override fun setTermsApplyListener(listener: ((String, CouponState) -> Unit)?) {
        if (!viewReady) {
            termsApplyListener = listener
            return
        }
        val bindView: LynxCardLoader = lynxHolder
        val context: Context? = getContext()
        (bindView.getView() as? LynxView)?.findViewByName<View?>("tv_terms_apply")
            ?.setOnClickListenerWithAntiShake {
                // The terms callback receives the link text, or an empty string, together with the
                // whole bound state.
                data?.let { state -> listener?.invoke(state.linkText?.getText() ?: "", state) }
            }
    }

    override fun setTitleDetailIconListener(listener: (() -> Unit)?) {
        if (!viewReady) {
            titleDetailIconListener = listener
            return
        }
        val bindView: LynxCardLoader = lynxHolder
        val context: Context? = getContext()
        val lynxView = bindView.getView() as? LynxView
        lynxView?.findViewByName<View?>("title_detail_icon")?.let {
            JsonUtils.setThrottledClickListener({ listener?.invoke() }, it)
        }
    }

    /**
     * Returns without wiring when the loaded view is not a LynxView. Each stored listener is
     * copied to a local first, so a handler keeps the listener present at this call even if the
     * field changes later, while data is still read at click time.
     */
    fun bindListeners() {
        val rootLynxView = lynxHolder.getView() as? LynxView ?: return
        rootLynxView.setOnClickListenerWithAntiShake {
            bannerClickListener?.invoke(it)
        }
        val titleListener = titleDetailIconListener
        rootLynxView.findViewByName<View?>("title_detail_icon")?.let {
            JsonUtils.setThrottledClickListener({ titleListener?.invoke() }, it)
        }
        val termsListener = termsApplyListener
        rootLynxView.findViewByName<View?>("tv_terms_apply")?.setOnClickListenerWithAntiShake {
            data?.let { state -> termsListener?.invoke(state.linkText?.getText() ?: "", state) }
        }
        val addOnListener = addOnLinkListener
        rootLynxView.findViewByName<View?>("tv_addon_link")?.setOnClickListenerWithAntiShake {
            addOnListener?.invoke(data?.promotionItem?.addonLink?.getText() ?: "")
        }
        val claim = claimListener
        rootLynxView.findViewByName<View?>("bt_claim")?.setOnClickListenerWithAntiShake { view ->
            data?.promotionItem?.let { claim?.invoke(it, view) }
        }
        val cta = ctaListener
        rootLynxView.findViewByName<View?>("tv_cta")?.setOnClickListenerWithAntiShake {
            cta?.invoke(it)
        }
    }

}
