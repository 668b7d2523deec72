/*
 * Binds a financial product model onto a card view and can later mask or reveal its price amount.
 * onBindView shows or hides each icon, text and tag view depending on whether the matching model
 * field is null, and shows either the price view or the subtitle, never both. Each bind ends by
 * registering the card for "MSG_TYPE_PRICE_UPDATE" messages and adding a lifecycle observer, after
 * which onMessage can rewrite the amount text.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.callbacks.PriceUpdateRunnable
import app.callbacks.TitleClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.ttpay.model.FinancialProductDO
import com.bytedance.pipo.ttpay.portal.financial.FinancialProductObserver
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

abstract class BaseFinancialProductCard : BaseCardHolder(), StellarCard, MessageListener {
    /**
     * Set from the view on each bind; null until onBindView has run.
     */
    var priceView: PriceView? = null

    override fun onMessage(obj: Any?, from: String) {
        // Only a Boolean payload on the price-update channel is handled: true shows the priceTag
        // amount, or an empty string when there is none, and false shows a fixed mask.
        if (from == "MSG_TYPE_PRICE_UPDATE" && obj is Boolean) {
            view?.findViewById<PriceView?>(R.id.r4n)?.let { pricesView ->
                val price = if (obj) {
                    (productData as FinancialProductDO?)?.priceTag?.amount ?: ""
                } else {
                    "******"
                }
                pricesView.amountView?.let {
                    // The text change is posted to the amount view rather than applied inside this
                    // callback.
                    HandlerHook.viewPost(it, PriceUpdateRunnable(pricesView, price))
                }
            }
        }
    }

    override fun onBindView(view: View, data: Any?, cardTheme: CardTheme?) {
        // Unchecked cast, so data that is not a FinancialProductDO, null included, throws before
        // anything is bound.
        val productDO = data as FinancialProductDO
        super.onBindView(view, productDO, cardTheme)
        val productIconView = view.findViewById<ImageView>(R.id.r9m)
        val statusIconView = view.findViewById<ImageView>(R.id.vdz)
        val titleView = view.findViewById<TuxTextView>(R.id.title)
        val subtitleView = view.findViewById<TuxTextView>(R.id.vv1)
        priceView = view.findViewById(R.id.r4n)
        val tagView = view.findViewById<TuxTextView>(R.id.wcv)
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; a view reused for a model lacking the
        // field is hidden again rather than left showing.
        if (productDO.productIcon == null) {
            ViewUtils.applyVisibility(8, productIconView)
        } else {
            ViewUtils.applyVisibility(0, productIconView)
            StellarViewBinder.bindImage(
                productIconView,
                productDO.productIcon,
                cardInfo?.actionHandler
            )
        }
        if (productDO.statusIcon == null) {
            ViewUtils.applyVisibility(8, statusIconView)
        } else {
            ViewUtils.applyVisibility(0, statusIconView)
            StellarViewBinder.bindImage(
                statusIconView,
                productDO.statusIcon,
                cardInfo?.actionHandler
            )
        }
        if (productDO.title == null) {
            ViewUtils.setVisibility(titleView, 8)
        } else {
            ViewUtils.setVisibility(titleView, 0)
            val title = productDO.title
            StellarViewBinder.bindText(cardInfo?.actionHandler, title, titleView)
            ViewUtils.setClickListener(
                titleView,
                TitleClickListener(title, productDO, this)
            )
            // The arrow is drawn at the end of the title with 4 dp of padding, sized and tinted
            // from the model; the colour stays null when the icon gives none.
            if (productDO.arrowIcon != null) {
                val arrowIcon = productDO.arrowIcon!!
                val iconDrawable = IconDrawableBuilder().apply {
                    this.iconResId = StellarViewBinder.getIconResId(arrowIcon.name)
                    this.width = StellarViewBinder.toWidthPx(view.context, arrowIcon.width)
                    this.height = StellarViewBinder.toHeightPx(view.context, arrowIcon.height)
                    this.color = arrowIcon.color?.let {
                        StellarViewBinder.resolveColorForMode(it, view.context, null)
                    }
                }.build(view.context)
                titleView.run {
                    compoundDrawablePadding = PixelUtils.roundToPixel(DpConverter.toPixels(4))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconDrawable, null)
                }
            } else {
                // Clearing the compound drawables keeps an arrow from an earlier bind off a title
                // that has none.
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
        // The subtitle appears only when there is no priceTag and is hidden whenever a price is
        // shown.
        if (productDO.priceTag == null) {
            priceView?.let {
                // The old visibility is read before the change so the helper receives both the old
                // and the new value.
                val visibility = it.visibility
                it.visibility = 8
                AttachInfoRecomputeHelper.animate(visibility, 8, it)
            }
            if (productDO.subTitle != null) {
                ViewUtils.setVisibility(subtitleView, 0)
                StellarViewBinder.bindText(cardInfo?.actionHandler, productDO.subTitle, subtitleView)
            } else {
                ViewUtils.setVisibility(subtitleView, 8)
            }
        } else {
            priceView?.let {
                val visibility = it.visibility
                it.visibility = 0
                AttachInfoRecomputeHelper.animate(visibility, 0, it)
            }
            priceView?.setData(productDO.priceTag)
            ViewUtils.setVisibility(subtitleView, 8)
        }
        if (productDO.tag == null) {
            ViewUtils.setVisibility(tagView, 8)
        } else {
            ViewUtils.setVisibility(tagView, 0)
            StellarViewBinder.bindTag(tagView, productDO.tag)
        }
        LoggerHub.register("MSG_TYPE_PRICE_UPDATE", this)
        cardInfo?.owner?.lifecycle?.addObserver(FinancialProductObserver(this))
    }
}
