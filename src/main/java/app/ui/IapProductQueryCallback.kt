/*
 * Turns a store product query into a map of purchasable products, keyed by the repository's SKU
 * entry keys, and sends it through the emitter. A failed or empty query logs a failure and emits
 * an error. So does a query where no SKU resolves to a usable offer. Otherwise the map is emitted
 * and reported as JSON.
 */
package app.ui

import com.bytedance.globalpayment.iap.model.IapCommonProduct
import com.bytedance.globalpayment.iap.model.SKUInfo
import com.google.gson.Gson
import java.util.Collections
import org.json.JSONObject

class IapProductQueryCallback<T>(
  val repository: SkuInfoRequest,
  val emitter: Emitter<MutableMap<String, IapCommonProduct>>
) : IapQueryListener {
  override fun onProductQuery(result: IapResult3, list: List<Any?>?) {
    // The error keeps the store's code. Its message is "Empty Product Info" when the query
    // succeeded with nothing, and the store's message when it failed.
    if (!result.isSuccess() || list == null || list.isEmpty()) {
      val errorResult = IapResult3(
        211,
        result.code,
        if (result.isSuccess()) "Empty Product Info" else result.message
      )
      repository.event.logFailure(errorResult, null)
      val exception = IapException(errorResult)
      repository.event.logFailure(errorResult, null)
      emitter.onError(exception)
    } else {
      // Products are indexed by productId so each SKU can find its match. If two products share an
      // id, the last one wins.
      val map = list.associateBy { (it as IapProductBase).productId }
      val productInfo = LinkedHashMap<String, IapCommonProduct>()
      // Walking the repository entries keeps their order in the LinkedHashMap. SKUs with no
      // queried product are skipped.
      for (entry in repository.skuInfos.entries) {
        val skuInfo = entry.value as SKUInfo
        val product = map[skuInfo.skuId] as IapProductBase?
        if (product != null) {
          var pricingPhases: List<PricingPhase>
          var offerToken: String
          // For a one-time product, its single phase is used and the phase's price string serves
          // as the offer token.
          if (product.type == "inapp") {
            val phase = product.oneTimePhase
            offerToken = phase.price
            pricingPhases = Collections.singletonList(phase)
          } else {
            // If no offer matches, the token stays empty and the phase list stays empty, so the
            // check below drops this SKU.
            offerToken = ""
            pricingPhases = emptyList()
            // Pick the first offer matching both base plan and offer id
            for (offer in product.subscriptionOffers) {
              val matchesPlan = offer.basePlanId == skuInfo.basePlanId
              val matchesCode = offer.offerCode == skuInfo.offerId
              if (matchesPlan && matchesCode) {
                offerToken = offer.offerToken
                pricingPhases = offer.pricingPhases
                break
              }
            }
          }

          if (offerToken.length > 0 && !pricingPhases.isEmpty()) {
            val commonProduct = IapCommonProduct(
              product.type,
              product.name,
              product.currency,
              pricingPhases,
              offerToken
            )
            productInfo[entry.key] = commonProduct
          }
        }
      }

      if (productInfo.isEmpty()) {
        val fallbackResult = IapResult3(
          211,
          result.code,
          if (result.isSuccess()) "Empty Product Info" else result.message
        )
        repository.event.logFailure(fallbackResult, null)
        emitter.onError(IapException(fallbackResult))
      } else {
        emitter.onNext(productInfo)
        val storeInfo = repository.event
        val payload = JSONObject()
        // A serialization failure is ignored, and the empty payload is still reported.
        try {
          val skuJson = Gson().toJson(productInfo)
          val skuString = skuJson.toString()
          payload.put("sku_list", skuString)
        } catch (_: Exception) {
        }
        storeInfo.reportResult(payload)
      }

      emitter.onComplete()
    }
  }
}
