/*
 * Resolves the selected SKU from the chosen property values and builds a cache key for it. On a
 * cache miss it has the store load that key, then returns the cached entry through a callback.
 * lastKey changes only through setKey, and selectSku neither reads nor writes it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

class PackSkuProcessor(
    val packStore: PackSkuStore
) : PackSkuHandler {

    var lastKey: String = ""

    override fun lastKey(): String = lastKey

    override fun setKey(key: String) {
        lastKey = key
    }

    override suspend fun refreshSkuPanel() {}

    override suspend fun selectSku(
        params: PackSkuParams,
        onResult: ((PackSkuInfoCache?, SkuItem?) -> Unit)?
    ) {
        val propValues = params.propValues

        val propKey = SkuPropUtils.join(propValues ?: emptyArray())
        val skuList = params.skuList

        val hit = skuList?.let { SkuFinder.findSku(propKey, it) }
        var skuId = hit?.skuId
        // With no matching SKU, fallbackSkuId is used instead; if that is also null, the method
        // returns and onResult is never invoked.
        if (skuId == null) {
            skuId = params.fallbackSkuId ?: return
        }

        // A missing quantity counts as 1, so null and 1 map to the same key.
        val key = SkuKeyBuilder.build(
            quantity = params.quantity ?: 1,
            addressId = params.addressId,
            skuId = skuId,
            extraKey = params.extraKey
        )

        // Only load from the store when nothing is cached under this key yet
        val cache = packStore.infoCache.find(key)
        when (params.switchSource) {
            SkuSwitchSource.SWITCH_SKU -> {
                if (cache == null) {
                    packStore.loadSku(skuId, key, params)
                }
            }
            SkuSwitchSource.CHANGE_SKU_QUANTITY -> {
                if (cache == null) {
                    packStore.loadSku(skuId, key, params)
                }
            }
            SkuSwitchSource.CHANGE_PURCHASE_METHOD -> {
                if (cache == null) {
                    packStore.loadSku(skuId, key, params)
                }
            }
            // UNKNOWN ends without a callback, while any other unlisted source skips loading but
            // still reports.
            SkuSwitchSource.UNKNOWN -> return
            else -> {}
        }

        // The cache is read again after a possible load, and resolved can still be null. hit is
        // null whenever the fallback id was used.
        val resolved = packStore.infoCache.find(key)
        onResult?.invoke(resolved, hit)
    }
}
