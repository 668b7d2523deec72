package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.FavoriteApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FavoriteInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FavoriteSkuPrice
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS17S1110000_18
import kotlin.jvm.internal.AwS34S0310000_18
import kotlin.jvm.internal.AwS9S1210000_18
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun PdpFavoriteProductContinuation(
    manager: PdpActionHelper,
    view: View,
    favorite: Boolean,
    params: Map<String, Any>
) {
    TraceSection.begin("PdpSaveProductMgr@1c09.favoriteProduct\$1")
    var uiType: String? = null
    synchronized(BookmarkHelper) {
        if (!BookmarkHelper.hasFavoritedBefore()) {
            KevaRepo.storeInt("ecom_ever_favorite_product", 1)
        }
    }
    if (BookmarkHelper.shouldShowBubble()) {
        uiType = "bubble"
    } else if (ToastGate.isEnabled()) {
        uiType = "toast"
    }
    if (!ExperimentSettings.get().favoriteOpt) {
        manager.viewModel.setState(AFwS247S0000000_18.`get$arr$`(614))
    }
    EventDispatcher3.dispatch(
        view,
        BubbleTrackEvent(),
        AwS17S1110000_18(uiType, params, favorite, 7)
    )
    val productPack = manager.viewModel.productPack
    // Only SKUs that carry a price are reported
    val favoriteSkuPrices = productPack?.skus
        ?.filter { it.price != null }
        ?.map {
            FavoriteSkuPrice(
                it.price?.realPrice?.priceVal,
                it.price?.realPrice?.currency
            )
        }
    val trackParams = LinkedHashMap<String, Any>()
    val pdpEnterParam = manager.viewModel.enterParam
    if (pdpEnterParam != null) {
        val enterTrackParams = pdpEnterParam.trackParams
        if (enterTrackParams != null) {
            enterTrackParams["entrance_info"]?.let { trackParams["entrance_info"] = it }
            enterTrackParams["author_id"]?.let { trackParams["kol_id"] = it }
            val pageSourceInfo = PageSourceManager.getPageSourceInfo()
            if (pageSourceInfo != null) {
                val json = JsonUtils.toJson(pageSourceInfo)
                if (json != null) {
                    trackParams["page_source_info"] = json
                }
            }
        }
    }
    val chainKey: String? = manager.viewModel.getChainKey()
    if (chainKey != null) {
        trackParams["chain_key"] = chainKey
    }
    val response = if (!favorite) {
        FavoriteApi.client.unfavorite(
            FavoriteInfo(manager.viewModel.productId, 2, null, null, "0", null)
        )
    } else {
        val productId = manager.viewModel.productId
        val favoriteInfo = FavoriteInfo(
            productId,
            2,
            manager.viewModel.productPack?.sellerInfo?.name,
            if (favoriteSkuPrices == null || favoriteSkuPrices.isEmpty()) null else favoriteSkuPrices,
            "0",
            trackParams
        )
        val string: String? = manager.viewModel.getTopOffset()?.toString()
        FavoriteApi.client.favorite(favoriteInfo, string, 1)
    }
    if (!ExperimentSettings.get().favoriteOpt) {
        manager.viewModel.setState(AFwS247S0000000_18.`get$arr$`(615))
    }
    EventDispatcher3.dispatch(
        view,
        ToastTrackEvent(),
        AwS9S1210000_18(favorite, response, uiType, params, 6)
    )
    if (response != null && response.isCodeOK) {
        manager.viewModel.viewModelScope.launch(Dispatchers.IO) {
            handlePdpFavoriteSuccess(manager, favorite)
        }
    }
    val onResult = AwS34S0310000_18(manager, view, response, favorite, 4)
    if (SettingsManager.get().getBoolean("async_fav_req_opt", true)) {
        manager.viewModel.viewModelScope.launch(Dispatchers.Main) {
            onResult.invoke()
        }
    } else {
        withContext(Dispatchers.Main) {
            onResult.invoke()
        }
    }
    TraceSection.end("PdpSaveProductMgr@1c09.favoriteProduct\$1")
}
