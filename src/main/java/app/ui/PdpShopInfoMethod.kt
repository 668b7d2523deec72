/*
 * Opens the seller's shop showcase from the product page when the request type is "shop". It needs
 * a HostActivity and a page view model, preferring PdpViewModel over SeaPdpViewModel. Seller
 * information comes from that view model's productPack. The local launch function merges it with
 * the optional request fields and passes the result to the view model's own launchShowcase.
 * Success carries an empty schema, and any other type or missing seller information fails with the
 * generic state error.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class PdpShopInfoMethod : GetSchemaBridgeMethod() {
    override fun handle(
        param: GetSchemaParams,
        callback: CompletionBlock<GetSchemaResult>,
        type: BridgeContext
    ) {
        val sdkContext = IBridgeSdkContext
        val shopeeVm =
            sdkContext?.findViewModel<PdpViewModel>(PdpViewModel::class.java)
        val seaVm =
            sdkContext?.findViewModel<SeaPdpViewModel>(SeaPdpViewModel::class.java)
        val targetVm = (shopeeVm ?: seaVm)
        val activity =
            (sdkContext?.getActivity() as? HostActivity)
        // Both are checked before any product data is read, so the code after this can treat them
        // as non-null.
        if (activity == null || targetVm == null) {
            JsbStateGuard.fail(callback, 0, "jsb state error")
            return
        }

        // Declared locally so it can use the already-checked activity and targetVm. It is called
        // only after sellerInfo is known to be non-null.
        fun launch(sellerInfo: SellerInfo) {
            // A null shopLink becomes an empty string. The rating string goes through
            // toFloatOrNull, so "4.8" gives 4.8f, while a null or unparsable rating gives null.
            val shopLink = sellerInfo.shopLink ?: ""
            val shopName = sellerInfo.name
            val shopRating = sellerInfo.rating?.toFloatOrNull()
            val rs = param.shoRequest?.entranceType
            // The two view model types report the page type through different methods. targetVm is
            // always one of them here, so the 0 fallback is never used.
            val bodyContentType = when (targetVm) {
                is PdpViewModel -> targetVm.getBodyContentType()
                is SeaPdpViewModel -> targetVm.getBodyContentIndex()
                else -> 0
            }

            val sellerDetailServices = sellerInfo.sellerDetailInfos

            // Every request field is read through shoRequest?, so a missing shoRequest passes null
            // for all of them.
            val enterMethod = param.shoRequest?.enterMethod
            val clickArea = param.shoRequest?.clickArea
            val sellingPoints = param.shoRequest?.sellingPoints
            val shopPerformance = sellerInfo.shopPerformance
            val officialLabel = sellerInfo.storeLabel?.officialLabel?.labelTypeStr
            val itemBtm = param.shoRequest?.btm

            // The two view model types each declare their own launchShowcase, so the same
            // arguments are passed in two branches.
            when (targetVm) {
                is PdpViewModel -> {
                    targetVm.launchShowcase(
                        activity = activity,
                        shopLink = shopLink,
                        shopName = shopName,
                        shopRating = shopRating,
                        entranceType = rs,
                        officialLabel = officialLabel,
                        pdpType = bodyContentType,
                        sellerDetailInfos = sellerDetailServices,
                        sellerEnterMethod = enterMethod,
                        clickArea = clickArea,
                        sellingPoints = sellingPoints,
                        shopPerformance = shopPerformance,
                        btm = itemBtm
                    )
                }
                is SeaPdpViewModel -> {
                    targetVm.launchShowcase(
                        activity = activity,
                        shopLink = shopLink,
                        shopName = shopName,
                        shopRating = shopRating,
                        entranceType = rs,
                        officialLabel = officialLabel,
                        pdpType = bodyContentType,
                        sellerDetailInfos = sellerDetailServices,
                        sellerEnterMethod = enterMethod,
                        clickArea = clickArea,
                        sellingPoints = sellingPoints,
                        shopPerformance = shopPerformance,
                        btm = itemBtm
                    )
                }

            }
        }

        val pdpPack = when (targetVm) {
            is PdpViewModel -> targetVm.productPack
            is SeaPdpViewModel -> targetVm.productPack
            else -> null
        }

        // Only the "shop" type with seller information launches the showcase; everything else
        // falls through to the failure below.
        if (param.type == "shop") {
            val sellerInfo = pdpPack?.sellerInfo
            if (sellerInfo != null){
                launch(sellerInfo)
                val result = ModelFactory.createModel(GetSchemaResult::class.java, null) as GetSchemaResult
                result.setSchema("")
                callback.onSuccess(result as XBaseResultModel, "")
                return
            }
        }
        JsbStateGuard.fail(callback, 0, "jsb state error")
    }

}
