/*
 * Opens the order-submit screen for a "buy_now" action from the product detail page, inside a
 * trace section. It gathers the view model's state and the chosen SKU panel state into a single
 * navigation call, after giving the entry params a newly created token.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState

class OpenOrderSubmitV2Job(
    private val context: Context,
    private val viewModel: PdpViewModel,
    private val skuPanelState: SkuPanelState?,
    private val sourceTag: String?,
    private val sourceButton: String?,
    private val index: Int,
) {

    fun openOrderSubmitV2() {
        TraceSection.begin("PdpViewModel@209a.openOrderSubmitV2\$1")
        // When enterParam is null no token is created and originEnterParams stays null. Otherwise
        // a copy carries the token, so the view model's own params are not modified.
        val originEnterParams = viewModel.enterParam?.let {
            val btmParser = viewModel.btmParser
            val payload = btmParser.btmService.createBtmToken("c3256.d2546", btmParser.bcmParams)
            it.copy(btmToken = payload)
        }
        // Free shipping falls back to the error handler's default when skuPanelState or its value
        // is null, in which case the insurance lookup also gets a null skuId. geckoStyle is set
        // only when the product is flagged as a bundle.
        SkuNavigator.openOrderSubmit(
            context = context,
            deliverySelectResult = viewModel.deliverySelectResult,
            productPack = viewModel.productPack,
            skuPanelState = skuPanelState,
            originEnterParams = originEnterParams,
            isFullScreen = viewModel.isFullScreen,
            sourceTag = sourceTag,
            bizType = viewModel.bizType,
            actionsheetName = "buy_now",
            sourceButton = sourceButton,
            freeShipping = skuPanelState?.freeShipping ?: viewModel.errorHandler.getDefaultFreeShipping(),
            clickPosition = index,
            insuranceInfo = viewModel.bundleHelper.getInsurance(skuPanelState?.skuId),
            sellInfo = SkuCardStyleInfo(
                geckoStyle = if (viewModel.productPack?.baseInfo?.isBundleProduct == true) 5 else null,
                shippingDeluxeTag = null,
                shippingDescText = null
            ),
            logger = viewModel.loggerHolder.getLogger()
        )
        TraceSection.end("PdpViewModel@209a.openOrderSubmitV2\$1")
    }
}
