package app.ui

import android.view.View
import android.widget.ImageView
import com.bytedance.android.livesdk.model.Gift
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS205S0000000_26

class GiftPriceViewHolder : GiftPriceBaseViewHolder {
    var priceView: ScalableTextView2? = null
    var priceViewAlt: ScalableTextView2? = null
    @JvmField
    val iconSize = LazyFactory.lazy(AFwS205S0000000_26.`get$arr$`(408))

    constructor(itemView: View) : super(itemView)

    override fun bindItem(item: BaseGiftItem?) {
        if (item is BaseGiftItem && item != null) {
            val model = item.model as Gift?
            if (model != null) {
                priceView?.apply {
                    val ugInfo = model.ugGiftInfo
                    text = if (ugInfo != null) ugInfo.ugPointsCost.toString() else "0"
                }
                priceViewAlt?.apply {
                    val ugInfo = model.ugGiftInfo
                    text = if (ugInfo != null) ugInfo.ugPointsCost.toString() else "0"
                }
            }
        }
    }

    override fun bindViews(iconView: ImageView?, priceView: ScalableTextView2?) {
        this.priceView = priceView
        iconView?.setImageResource(R.drawable.fdv)
    }

    override fun bindTexts(primaryView: ScalableTextView2?, secondaryView: ScalableTextView2?) {
        priceView = primaryView
        priceViewAlt = secondaryView

        priceView?.setCompoundDrawablesRelative(
            DisplayUtils3.getDrawableResource(R.drawable.fdv)?.apply {
                setBounds(0, 0, getIconSize(), getIconSize())
            },
            null, null, null
        )

        priceViewAlt?.setCompoundDrawablesRelative(
            DisplayUtils3.getDrawableResource(R.drawable.fdv)?.apply {
                setBounds(0, 0, getIconSize(), getIconSize())
            },
            null, null, null
        )
    }

    fun getIconSize(): Int = (iconSize.value as Number).toInt()
}
