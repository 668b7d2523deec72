/*
 * Sets the purchase-limit notice shown under a SKU's quantity. When the quantity is above the
 * SKU's purchase limit, updateNotice builds a limit text. If the changed SKU matches this one and
 * its quantityLimit is within the limit, it also shows a toast and logs it. A notice configured in
 * quantityControlInfo then replaces the text, and the text colour is chosen from the same info.
 */
package app.ui

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderSetting
import com.ss.android.ugc.tiktok.lite.R

class QuantityNoticeBinder2(
    data: BillInfoData,
    index: Int,
    changedSku: ChangedSkuDto?,
    extraParams: HashMap<String, Any>?
) : BaseQuantityBinder(data, index, changedSku, extraParams) {
    override fun updateNotice(
        noticeView: TuxTextView,
        skuInfo: SkuInfoVO, channel: Boolean,
        item: MainOrderSetting?,
        onDataChanged: ((Boolean) -> Unit)?
    ) {
        val canBuyCountLimit = skuInfo.purchaseLimit
        var notice: String? = null
        // With purchaseLimit 3 and quantity 5, the notice is formatted with 3. A null or 0 limit,
        // or a quantity of 3 or less, skips this block.
        if (canBuyCountLimit != null && canBuyCountLimit > 0 && skuInfo.quantity > canBuyCountLimit) {
            //运营控制的提示文案优先级高于可售数量提示文案
            //运营同学没有配置文案时的数量提示文案
            notice = QuantityFormatter.formatQuantity(
                quantity = canBuyCountLimit,
                pattern = getGiftOnlyFlagLimit.getValue() as String
            )
            val changed = changedSku
            // The toast and the "tiktokec_toast_show" event fire only when changedSku refers to
            // this same SKU id.
            if (changed != null && changed.skuId == skuInfo.skuId) {
                val quantityLimit = changed.quantityLimit
                if (quantityLimit != null && quantityLimit <= canBuyCountLimit) {
                    //可售数量变化提示文案
                    val text = QuantityFormatter.formatQuantity(
                        quantity = canBuyCountLimit, pattern = battleStarted.getValue() as String
                    )
                    val toastBuilder = ToastBuilder6(noticeView)
                    toastBuilder.message = text
                    toastBuilder.show()
                    EventLogger.track(
                        "tiktokec_toast_show", SingleFormatter15(this, canBuyCountLimit, skuInfo)
                    )
                }
            }
        }
        // This replacement also happens when no limit is exceeded, so a configured notice shows
        // even while the quantity is within the limit.
        skuInfo.quantityControlInfo?.notice?.let {
            notice = it
        }
        // The notice is null here when neither a limit text nor a configured notice applies.
        setTextOrHide(noticeView, notice, true)
        //设置文案颜色
        val noticeColor = skuInfo.quantityControlInfo?.noticeColor
        // A configured colour is mapped through resolveStatusAttr; without one, the default
        // attribute is used.
        if (noticeColor != null) {
            noticeView.setTextColorRes(resolveStatusAttr(noticeColor, null))
        } else {
            noticeView.setTextColorRes(R.attr.a10)
        }
    }
}
