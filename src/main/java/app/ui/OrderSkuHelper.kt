package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderSku

/**
 * Utility class for SKU-related operations.
 */
object OrderSkuHelper {

    const val DEFAULT_INDEX: Int = 0

    /**
     * Join selected SKU labels separated by commas.
     */
    fun joinSelectedIds(addon: OrderBundle?): String {
        val sb = StringBuffer()
        if (addon != null) {
            val skuInfos = addon.skuInfos
            if (skuInfos != null) {
                for (sku in skuInfos) {
                    val label = sku.label ?: ""
                    val key = sku.skuKey
                    if (key != null &&
                        addon.selectedMap?.containsKey(key) == true &&
                        addon.selectedMap?.get(key) == true
                    ) {
                        // Labels follow skuInfos order; a null label still adds an empty segment,
                        // so "Red", null and "Blue" all selected give "Red,,Blue".
                        sb.append(label).append(',')
                    }
                }
            }
        }
        var result = sb.toString()
        // Only the single trailing comma is dropped; with nothing selected the result is "".
        if (result.endsWith(',')) {
            result = result.dropLast(1)
        }
        return result
    }

    /**
     * Join selected SKU values from a name map.
     */
    fun joinSelectedValues(addon: OrderBundle?, nameMap: Map<String, String>): String {
        val sb = StringBuffer()
        val selectedMap = addon?.selectedMap
        if (selectedMap != null) {
            for ((key, isSelected) in selectedMap) {
                if (isSelected) {
                    // Selected keys without a name are skipped and leave no empty segment.
                    val name = nameMap[key]
                    if (name != null) {
                        sb.append(name).append(',')
                    }
                }
            }
        }
        var result = sb.toString()
        if (result.endsWith(',')) {
            result = result.dropLast(1)
        }
        return result
    }

    /**
     * Get the keys marked as selected, or null when the selected map is missing or empty.
     *
     * @param addon The order form data
     * @param selected Whether skuInfo's key is added (if true) or removed (otherwise)
     * @param skuInfo Optional SKU info whose key is added or removed
     * @param includeDefault If false, only the selected keys are returned and skuInfo is ignored
     */
    fun selectedKeysFor(
        addon: OrderBundle?,
        selected: Boolean?,
        skuInfo: ClickCallback?,
        includeDefault: Boolean?,
    ): List<String>? {
        val selectedMap = addon?.selectedMap
        // An empty map also gives null, so callers cannot tell a missing map from one with no
        // entries.
        if (selectedMap == null || selectedMap.isEmpty()) return null

        // Only an explicit false skips the add/remove step; null behaves like true.
        if (includeDefault == false) {
            val result = ArrayList<String>()
            for ((key, isSelected) in selectedMap) {
                if (isSelected) {
                    result.add(key)
                }
            }
            return result
        }

        val result = ArrayList<String>()
        for ((key, isSelected) in selectedMap) {
            if (isSelected) {
                result.add(key)
            }
        }

        // true appends skuInfo's key once at the end, false or null removes it. {a: true, b:
        // false} with skuInfo b and selected true gives [a, b].
        if (selected == true) {
            val key = skuInfo?.skuKey
            if (key != null && !result.contains(key)) {
                result.add(key)
            }
        } else {
            val key = skuInfo?.skuKey
            if (key != null && result.contains(key)) {
                result.remove(key)
            }
        }

        return result
    }

    /**
     * Attach tracking info to a CreateOrderSku.
     *
     * @param order The CreateOrderSku to copy
     * @param skuKey The SKU key for tracking
     * @param tracker The BcmTracker for generating chain strings
     * @return A copy with the chain string if one was generated, else the given CreateOrderSku
     */
    fun attachTrackingInfo(order: CreateOrderSku, skuKey: String, tracker: BcmTracker2): CreateOrderSku {
        val chainString = tracker.getChainStringByKey(skuKey, null)
        // When the chain is empty the same instance is returned, not a copy.
        if (StringUtils3.isNotEmpty(chainString)) {
            return order.copy(chainString = chainString)
        }
        return order
    }
}
