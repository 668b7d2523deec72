/*
 * Starts the auction address list page with the request parameters plus the current SKU and room
 * ids. It then applies any pending address event, all inside one trace section.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM

/**
 * 打开地址列表页，返回后应用待处理的地址事件
 * @param context 上下文
 * @param title 地址列表页标题
 * @param addressListPageSchema 地址列表页schema，为空时使用拍卖信息中的schema
 * @param logCrumb 透传给地址页
 */
suspend fun AuctionAddressPayVM.openAddressListPage(
    context: Context?,
    title: String?,
    addressListPageSchema: String?,
    logCrumb: String?
) {
    val id = "AuctionAddressPayVM@b013.openAddressListPage\$2"
    TraceSection.begin(id)
    this.reportStayPage("add_shipping_info", false)
    AddressPageStarter.startAddressPage(
        context = context,
        title = title,
        action = requestParams?.run {
            // A null auctionInfoRequest or a missing id still writes the key, with an empty string
            // as its value; if requestParams is null, the page gets a null action.
            val request = auctionInfoRequest
            this["sku_id"] = request?.skuId ?: ""
            this["room_id"] = request?.roomId ?: ""
            json()
        },
        addressListPageSchema =
            addressListPageSchema ?: userAuctionInfo?.schema?.addressListSchema,
        logCrumb = logCrumb,
        pageType = 9,
        sceneType = 8
    )
    pendingAddressEvent?.let { applyAddressEvent(it) }
    TraceSection.end(id)
}
