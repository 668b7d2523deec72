/*
 * Shows one discount line in the retention dialog: the item name, and its price written as a
 * deduction.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceItem
import com.ss.android.ugc.tiktok.lite.R

/**
 * 挽留弹窗中的优惠项
 */
class RetentionDiscountItemView(context: Context) : FrameLayout(context, null, 0) {

    private val viewBinding by viewBinding(PoiOrderSubmitRetentionDialogDiscountItemViewBinding::bind)

    init {
        context.asLayoutInflater().bind(R.layout.e_c, this, true)
    }

    fun setData(data: PriceItem) {
        viewBinding.nameView.text = data.name
        val priceSpan = PriceSpanBuilder()
            .apply {
                // Every item is styled as a discount regardless of its key: a minus before the
                // currency, the a11 color, and size 61 for both price and currency.
                setPrice(0, data.price.orEmpty(), "- ${data.currencySymbol.orEmpty()}", "")
                this.priceTextSize = 61
                this.currencyTextSize = 61
                this.textColorAttr = R.attr.a11
                this.isLineThrough = false
            }.build(context)
        viewBinding.valueView.text = priceSpan
    }

}
