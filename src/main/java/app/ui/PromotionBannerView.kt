/*
 * Renders a promotion banner row. The constructor inflates a fixed layout into the view and styles
 * it. bindData fills the row from a CouponState, and the bind*Click methods attach throttled click
 * handlers either to the whole row or to single children. Child views are reached through
 * properties that look each view up by ID once, cache it in a private field, and let a setter
 * replace that cached reference. The promotion type of the bound item picks which controls appear:
 * type 1 shows a claim button, or an arrow and after-claim texts once the voucher is claimed,
 * while type 3 shows the arrow and an add-on link.
 */
package app.ui

import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ecommerce.clicks.ClickHandler2
import app.ecommerce.clicks.OspClickListener
import app.runnables.PostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.tiktok.lite.R

class PromotionBannerView(
    context: HostActivity,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ClickableItem(context, attrs, defStyleAttr) {

    // Views are looked up on first use, after the layout has been inflated.
    private var btClaimView: PressColorView? = null
    private var iconView: SmartImageView? = null
    private var titleDetailIconView: SmartImageView? = null
    private var tvIntroCtaView: TuxTextView? = null
    private var tvCtaView: TuxTextView? = null
    private var tvTitleView: TuxTextView? = null
    private var tvSplitView: TuxTextView? = null
    private var tvSubTitleView: TuxTextView? = null
    private var tvAddonLinkView: TuxTextView? = null
    private var tvTermsApplyView: TuxTextView? = null
    private var arrowView: TuxIconView? = null

    /**
     * The getter returns the cached view if one is set, otherwise finds it by ID and stores the
     * result, so the lookup runs once per view; the setter just replaces the cache, and every
     * FromXml property below follows the same pattern.
     */
    var btClaimFromXml: PressColorView
        get() = btClaimView ?: findViewById<PressColorView>(R.id.c9z).also { btClaimView = it }
        set(value) {
            btClaimView = value
        }

    var iconFromXml: SmartImageView
        get() = iconView ?: findViewById<SmartImageView>(R.id.ji4).also { iconView = it }
        set(value) {
            iconView = value
        }

    var titleDetailIconFromXml: SmartImageView
        get() = titleDetailIconView ?: findViewById<SmartImageView>(R.id.xb1).also { titleDetailIconView = it }
        set(value) {
            titleDetailIconView = value
        }

    var tvIntroCtaFromXml: TuxTextView
        get() = tvIntroCtaView ?: findViewById<TuxTextView>(R.id.yzm).also { tvIntroCtaView = it }
        set(value) {
            tvIntroCtaView = value
        }

    var tvCtaFromXml: TuxTextView
        get() = tvCtaView ?: findViewById<TuxTextView>(R.id.yp3).also { tvCtaView = it }
        set(value) {
            tvCtaView = value
        }

    var tvTitleFromXml: TuxTextView
        get() = tvTitleView ?: findViewById<TuxTextView>(R.id.znl).also { tvTitleView = it }
        set(value) {
            tvTitleView = value
        }

    var tvSplitFromXml: TuxTextView
        get() = tvSplitView ?: findViewById<TuxTextView>(R.id.zj2).also { tvSplitView = it }
        set(value) {
            tvSplitView = value
        }

    var tvSubTitleFromXml: TuxTextView
        get() = tvSubTitleView ?: findViewById<TuxTextView>(R.id.zka).also { tvSubTitleView = it }
        set(value) {
            tvSubTitleView = value
        }

    var tvAddonLinkFromXml: TuxTextView
        get() = tvAddonLinkView ?: findViewById<TuxTextView>(R.id.yg9).also { tvAddonLinkView = it }
        set(value) {
            tvAddonLinkView = value
        }

    var tvTermsApplyFromXml: TuxTextView
        get() = tvTermsApplyView ?: findViewById<TuxTextView>(R.id.yey).also { tvTermsApplyView = it }
        set(value) {
            tvTermsApplyView = value
        }

    var arrowFromXml: TuxIconView
        get() = arrowView ?: findViewById<TuxIconView>(R.id.azq).also { arrowView = it }
        set(value) {
            arrowView = value
        }

    init {

        val inflater = layoutInflater(context)
        // Inflating with attachToRoot true has to happen before any FromXml property is read,
        // because the statements right after it already go through those getters.
        inflate(inflater, R.layout.atn, this, true)
        background = context.getDrawable(R.drawable.b3j)

        // The claim button gets a rounded, stroked background whose fill and stroke both use the
        // same theme attribute.
        btClaimFromXml.background = GradientDrawableBuilder().apply {
            cornerRadius = ScreenUtils6.cornerRadiusPx
            strokeWidth = ScreenUtils6.strokeWidthPx
            fillColorRes = R.attr.zd
            strokeColorRes = R.attr.zd
        }.build(context)

        // Only the bottom edge gets padding, 8 dp converted to pixels; any padding previously set
        // on the other three edges is reset to zero.
        setPadding(0, 0, 0, DimensionUtils2.px(DpConverter2.dp(8)))
    }

    override fun bindViewClick(listener: (LinkText?) -> Unit) {
        // The whole banner is the click target here, whereas the other bind methods each attach to
        // a single child view.
        setThrottledClick(OspClickListener(listener, 63, 42), this)
    }

    override fun bindTermsApplyClick(listener: () -> Unit) {
        setThrottledClick(ClickHandler2(this, listener, 46), tvTermsApplyFromXml)
    }

    override fun bindCtaClick(listener: (LinkText?) -> Unit) {
        setThrottledClick(OspClickListener(listener, 62, 42), tvCtaFromXml)
    }

    override fun bindTitleDetailIconClick(listener: () -> Unit) {
        setThrottledClick(ClickHandler2(this, listener, 47), titleDetailIconFromXml)
    }

    override fun bindBtClaimClick(listener: () -> Unit) {
        setThrottledClick(ClickHandler2(this, listener, 45), btClaimFromXml)
    }

    override fun bindAddonLinkClick(listener: (LinkText?) -> Unit) {
        setThrottledClick(ClickHandler2(this, listener, 44), tvAddonLinkFromXml)
    }

    override fun bindAddOnEvent(loadEvent: () -> Unit) {
        // The callback is only stored; bindData invokes it for type 3 banners when the add-on link
        // ends up visible, so a callback set after bindData is missed for that bind.
        addOnEvent = loadEvent
    }

    override fun bindData(platformItem: CouponState, withVap: Boolean) {
        // This counter rises on every bind, unlike the exposure count below, which is raised at
        // most once per view.
        promotionSection++
        if (!exposed) {
            // The flag is set even when pdpModel is null, so if the model is missing on the first
            // bind this view never adds to exposureCount on later binds.
            exposed = true
            val model = pdpModel
            if (model != null) {
                model.eventHelper.exposureCount++
            }
        }
        data = platformItem

        // With no image, no request is made and the icon keeps whatever it showed before.
        platformItem.image?.also { image ->
            val request = ImageRequests.load(image)
            request.targetView = iconFromXml
            displayImage(request)
        }

        tvTitleFromXml.setTextOrHide(platformItem.platformItem?.title, true)
        // The detail icon is only switched to visible here, when the item carries a detail image;
        // this method never hides it.
        platformItem.platformItem?.titleDetailInfo?.image?.also { image ->
            setVisibilityOf(View.VISIBLE, titleDetailIconFromXml)
            val request = ImageRequests.load(image)
            request.targetView = titleDetailIconFromXml
            displayImage(request)
        }
        HandlerHook.viewPost(this, PostRunnable(this, 100))
        tvSubTitleFromXml.setTextOrHide(platformItem.platformItem?.subTitle, true)
        tvTermsApplyFromXml.setTextOrHide(platformItem.linkText?.text, true)
        // The split and the add-on link are reset to gone on every bind, so only the type 3 branch
        // can show them again.
        applyVisibility(View.GONE, tvSplitFromXml)
        applyVisibility(View.GONE, tvAddonLinkFromXml)

        // 1: voucher promotion, 3: promotion with an add-on link
        when (platformItem.platformItem?.promotionType) {
            1 -> {
                val voucherId = platformItem.platformItem?.voucherInfo?.voucherID
                // A missing voucher ID counts as unclaimed, so in that case the claim button is
                // shown.
                voucherClaimed = voucherId != null && isVoucherClaimed(voucherId)
                if (!voucherClaimed) {
                    setVisibilityOf(View.VISIBLE, btClaimFromXml)
                    arrowFromXml.hideView()
                } else {
                    btClaimFromXml.hideView()
                    setVisibilityOf(View.VISIBLE, arrowFromXml)
                    tvTitleFromXml.setTextOrHide(platformItem.platformItem?.voucherTextAfterClaim?.promotionText, false)
                    tvSubTitleFromXml.setTextOrHide(platformItem.platformItem?.voucherTextAfterClaim?.subPromotionText, false)
                }
                tvTermsApplyFromXml.setTextColorRes(R.attr.ba)
                // This overrides the visibility left by the earlier setTextOrHide call: the terms
                // text shows only when the voucher has a non-empty type ID, even when link text is
                // present.
                applyVisibility(if (platformItem.voucher?.voucherTypeID.isNullOrEmpty()) View.GONE else View.VISIBLE, tvTermsApplyFromXml)
                if (withVap) {
                    tvIntroCtaFromXml.setTextOrHide(platformItem.platformItem?.vapIntroText, true)
                    tvCtaFromXml.setTextOrHide(platformItem.platformItem?.vapText, true)
                    // An intro made only of a zero-width space counts as empty
                    if (platformItem.platformItem?.vapIntroText.isNullOrBlank() || "\u200b" == platformItem.platformItem?.vapIntroText) {
                        val param = tvCtaFromXml.layoutParams
                        if (param is ViewGroup.MarginLayoutParams) {
                            param.marginStart = DimensionUtils2.px(DpConverter2.dp(0))
                            applyLayoutParams(tvCtaFromXml, param)
                        }
                    }
                }
            }

            3 -> {
                btClaimFromXml.hideView()
                setVisibilityOf(View.VISIBLE, arrowFromXml)
                val title = platformItem.platformItem?.addonLink?.text
                tvTermsApplyFromXml.setTextColorRes(R.attr.ba)
                tvAddonLinkFromXml.setTextColorRes(R.attr.ba)
                tvAddonLinkFromXml.setTextOrHide(title, true)
                // Reading visibility right after setTextOrHide tells whether the link was left
                // shown; in that case the add-on callback fires once per bind.
                if (tvAddonLinkFromXml.visibility == View.VISIBLE) {
                    addOnEvent?.invoke()
                }
                // The separator only sits between two visible texts; for example, an add-on link
                // with no terms link text leaves the split gone from the reset above.
                if (tvAddonLinkFromXml.visibility == View.VISIBLE && tvTermsApplyFromXml.visibility == View.VISIBLE) {
                    setVisibilityOf(View.VISIBLE, tvSplitFromXml)
                }
            }

            else -> {}
        }
    }

    override fun getBannerKey(): String = "platform_promotion_banner"

    override fun getRenderType(): String = "native"
}
