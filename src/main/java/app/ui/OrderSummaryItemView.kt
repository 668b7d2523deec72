/*
 * Renders one row of the order summary: the item name, plus a price whose size, color and sign
 * depend on the item key, and an info icon that shows the item's dialog.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem
import com.ss.android.ugc.tiktok.lite.R

class OrderSummaryItemView constructor(context: Context) : FrameLayout(context, null, 0) {

    private val viewBinding by viewBinding(PoiOrderSummaryPanelItemBinding::bind)

    init {
        context.asLayoutInflater().bind(R.layout.e_k, this, true)
    }

    fun setData(data: PriceItem) {
        viewBinding.nameView.text = data.name
        // Only total_payment gets size 42 and the a0s color; every other key gets size 41.
        val priceTextSize = if (data.key == "total_payment") 42 else 41
        // These four keys are styled as deductions, in a11 with a minus before the currency, so
        // the symbol "€" becomes "- €".
        val isDiscount = data.key == "coupon_discount" || data.key == "seller_discount" ||
            data.key == "payment_method_discount" || data.key == "tiktok_discount"
        val priceTextColor = when {
            data.key == "total_payment" -> R.attr.a0s
            isDiscount -> R.attr.a11
            else -> R.attr.a0t
        }
        val priceText = if (isDiscount) {
            "- ${data.currencySymbol.orEmpty()}"
        } else {
            data.currencySymbol.orEmpty()
        }
        val priceSpan = PriceSpanBuilder()
            .apply {
                setPrice(0, data.price.orEmpty(), priceText, "")
                this.priceTextSize = priceTextSize
                this.currencyTextSize = priceTextSize
                this.textColorAttr = priceTextColor
                this.isLineThrough = false
            }.build(context)
        val iconView = viewBinding.iconView
        // The icon is hidden when dialogInfo is null, but the click listener is bound either way.
        applyVisibility(iconView, if (data.dialogInfo == null) View.GONE else View.VISIBLE)
        bindClickListener(View.OnClickListener { showDialogInfo(iconView, data) }, iconView)
        viewBinding.valueView.text = priceSpan
    }
}
