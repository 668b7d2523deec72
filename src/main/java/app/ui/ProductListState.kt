package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.data.BroadcasterProductsData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.data.PermissionBannedInfo

/**
 * 直播间全部商品列表
 *
 * @param broadcasterProductsData: 网络查询结果
 * @param productList: 商品列表数据，用于点击搜索按钮时过滤
 * @param searchResult: 搜索结果
 * @param permissionBannedInfo: 权限封禁信息提示
 */
data class ProductListState(
    override val listState: ListState<ProductListItem> = ListState(),
    val broadcasterProductsData: Async<BroadcasterProductsData> = Uninitialized,
    val productList: ArrayList<ProductListItem>? = null,
    val searchResult: ArrayList<ProductListItem>? = null,
    val permissionBannedInfo: PermissionBannedInfo? = null
) : ExtendedListContract<ProductListState, ProductListItem>
