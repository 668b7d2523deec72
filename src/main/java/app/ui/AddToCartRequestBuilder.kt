/*
 * Builds the add-to-cart network request from either the product detail page view model or a SKU
 * panel holder, and parses a raw JSON add-to-cart payload back into a typed DTO. Both builders
 * fill the same positional AddItemToCartRequest constructor, so argument order must match between
 * them. When SKU supply applies, seller, product and SKU ids come from the supply record and a
 * PlatformLinkInfo is attached; otherwise they come from the product pack or entry params. Each
 * builder copies the static attachedCategories list into a new ArrayList before sanitizing it.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.AddItemToCartData
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.AddItemToCartRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.AddItemPageCtx
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.BizExtra
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.UserVirtualAtcInfo
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.model.AddToCartData

/**
 * Mapping / parsing helpers for AddItem network param construction.
 */
object AddToCartRequestBuilder {

    @JvmStatic
    fun parseAddItemToCartData(data: AddToCartData): AddItemToCartData? {
        val rawDataStr = data.rawDataStr
        // Returns null when Gson throws its exception type s while parsing.
        return try {
            val gson = JsonUtils3.getGson()
            val protector = ServiceLocator2.protectorConfig()
            // A null protector config counts as the flag being off, so the AddItemToCartDataType
            // token is used.
            val dto = if (protector?.kotlinTypeOfEnable == true) {
                GsonProtectorUtils.fromJson(gson, rawDataStr, TypeUtils.toType(TypeResolver.resolve(AddItemToCartData::class.java)))
            } else {
                GsonProtectorUtils.fromJson(gson, rawDataStr, AddItemToCartDataType().type)
            }
            // The safe cast turns a parse result of any other type into null rather than throwing.
            dto as? AddItemToCartData
        } catch (e: s) {
            null
        }
    }

    @JvmStatic
    fun buildPdpAddToCartRequest(
        model: PdpViewModel,
        anchorView: View?,
    ): AddItemToCartRequest {
        // Every field read from selectedSku becomes null when no SKU is selected.
        val selectedSku = AbilityFinder.find(model, SelectedSkuAbility::class.java).selectedSku()
        // A chosen delivery option wins over the product's default logistic.
        val selectedLogistic = model.deliverySelectResult?.selectedLogistic ?: model.productPack?.logistic
        // Only the third slot is filled, with the mute-fulfillment feature from the bottom button
        // area.
        val bizExtra = BizExtra(null, null, model.productPack?.bottomArea?.pdpButtonAreaExtraInfo?.muteFulfillmentFeature)
        return AddItemToCartRequest(
            if (SkuUtils.isSkuSupplyEnabled(model.productPack)) {
                selectedSku?.skuSupply?.sellerId
            } else {
                model.productPack?.sellerInfo?.sellerId
            },
            model.skuPanelState?.warehouseId,
            if (SkuUtils.isSkuSupplyEnabled(model.productPack)) {
                selectedSku?.skuSupply?.productId
            } else {
                model.productPack?.productId
            },
            if (SkuUtils.isSkuSupplyEnabled(model.productPack)) {
                selectedSku?.skuSupply?.skuId
            } else {
                model.skuPanelState?.skuId
            },
            model.skuPanelState?.productQuantity,
            model.enterParam?.chainKey,
            CartEventTracker.buildEntranceInfoFrom(
                "product_detail",
                anchorView,
                model.enterParam?.trackParams
            ),
            IPdpStarter.resolveTrackInt(model.enterParam?.trackParams),
            model.enterParam?.trackParams?.get("author_id") as? String,
            VoucherUtils.filterUnclaimedTypeIds(model.skuPanelState?.voucherInfo),
            model.enterParam?.sourceInfo,
            model.buyerAddrId(),
            selectedSku?.price?.realPrice?.priceVal,
            selectedLogistic?.logisticsServiceId,
            PageSourceHelper.buildPageSourceInfo()?.let { JsonUtils3.toJson(it) },
            25,
            false,
            null,
            AddItemPageCtx(model.enterParam?.trackParams?.get("source_page_type") as? String),
            if (SkuUtils.isSkuSupplyEnabled(model.productPack)) {
                // The link carries the panel SKU id, product id and platform seller id, which are
                // the non-supply identifiers, alongside the supply ids above.
                PlatformLinkInfo(
                    model.skuPanelState?.skuId,
                    model.productPack?.productId,
                    model.productPack?.sellerInfo?.platformSellerId
                )
            } else {
                null
            },
            bizExtra,
            model.enterParam?.pipeParams,
            model.productPack?.buildSnsPeriodInfo(model.skuPanelState),
            model.bundleHelper.findInsuranceInfo(model.skuPanelState?.skuId),
            PdpRequestPolicy.sanitizeAttachedCategory(ArrayList(PdpRequestPolicy.attachedCategories)),
            model.recipientState.recipientInfo?.recipientData?.let {
                // Virtual-item info is attached only when recipient data exists; otherwise this
                // argument is null.
                UserVirtualAtcInfo(null, it)
            },
            VoucherUtils.filterClaimedTypeIds(model.skuPanelState?.voucherInfo)
        )
    }

    @JvmStatic
    fun buildSkuPanelAddToCartRequest(
        holder: SkuPanelHolder<*>,
        anchorView: View?,
    ): AddItemToCartRequest {
        // A null panel state leaves both matched SKUs null and sends a quantity of 0.
        val panelState = holder.panelState()
        // The SKU is matched against the panel's skuList for ids, supply and vouchers. The match
        // against the product pack's skus further down supplies only the price.
        val matchedSku = panelState?.findSkuItem(holder.skuInfo()?.skuList)
        // The seller_id entry counts only if it is a String; otherwise defaultSellerId is used.
        val reportedSellerId = holder.enterParams()?.visitReportParams?.get("seller_id") as? String
            ?: holder.defaultSellerId()
        val matchedProductSku = panelState?.findSkuItem(holder.productPack()?.skus)
        val selectedSkuSupply = matchedSku?.skuSupply
        val requestParam = holder.skuSelector()?.toParams()?.requestParam
        // For an "ai_try_on" entry the second slot is forced to true. Otherwise the entry's
        // addToCartBizExtra is used, falling back to the request param's bizExtra when null. The
        // ai_try_on branch is never null, so the fallback only applies to the else branch.
        val bizExtra = if (holder.enterParams()?.enterFrom == "ai_try_on") {
            BizExtra(null, true, null)
        } else {
            holder.enterParams()?.addToCartBizExtra
        } ?: requestParam?.bizExtra
        return AddItemToCartRequest(
            if (selectedSkuSupply != null) {
                matchedSku?.skuSupply?.sellerId
            } else {
                reportedSellerId
            },
            panelState?.warehouseId,
            if (selectedSkuSupply != null) {
                matchedSku?.skuSupply?.productId
            } else {
                holder.enterParams()?.productId
            },
            if (selectedSkuSupply != null) {
                matchedSku?.skuSupply?.skuId
            } else {
                matchedSku?.skuId
            },
            panelState?.productQuantity ?: 0,
            holder.enterParams()?.schemaChainKey
                ?: holder.enterParams()?.visitReportParams?.get("chain_key") as? String,
            CartEventTracker.buildEntranceInfoFrom(
                holder.enterParams()?.enterFrom,
                anchorView,
                holder.enterParams()?.trackParams
            ),
            IPdpStarter.resolveTrackInt(holder.enterParams()?.trackParams),
            holder.enterParams()?.trackParams?.get("author_id") as? String,
            VoucherUtils.filterUnclaimedTypeIds(matchedSku?.voucherInfo),
            holder.enterParams()?.sourceInfo,
            holder.enterParams()?.buyerAddrId,
            matchedProductSku?.price?.realPrice?.priceVal,
            holder.enterParams()?.logisticsServiceID,
            PageSourceHelper.buildPageSourceInfo()?.let { JsonUtils3.toJson(it) },
            requestParam?.addItemSourcePage ?: holder.addItemSourcePage(),
            false,
            null,
            AddItemPageCtx(holder.enterParams()?.trackParams?.get("source_page_type") as? String),
            selectedSkuSupply?.let {
                // The platform seller id falls back to the reported seller id when
                // visitReportParams has no String under platform_seller_id.
                PlatformLinkInfo(
                    matchedSku?.skuId,
                    holder.enterParams()?.productId,
                    holder.enterParams()?.visitReportParams?.get("platform_seller_id") as? String
                        ?: reportedSellerId
                )
            },
            bizExtra,
            holder.enterParams()?.pipeParams,
            holder.productPack()?.buildSnsPeriodInfo(panelState),
            panelState?.selectedInsuranceInfo,
            PdpRequestPolicy.sanitizeAttachedCategory(ArrayList(PdpRequestPolicy.attachedCategories)),
            holder.skuBinder()?.recipientInfo?.recipientData?.let {
                // Same recipient wrapping as the detail page, read from the SKU binder instead of
                // the view model.
                UserVirtualAtcInfo(null, it)
            },
            VoucherUtils.filterClaimedTypeIds(matchedSku?.voucherInfo)
        )
    }
}
