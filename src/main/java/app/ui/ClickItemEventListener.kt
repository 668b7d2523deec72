/*
 * Handles feed item click events by copying the "click_item" sub-map out of the event data and
 * stamping it with the click time. It then writes the copy into the V1 or V2 clicked-item cache in
 * MallExposureParams, chosen by the "version" field. MallExposureParams.buildParams later reads
 * those caches back under the clicked_item_list keys.
 */
package app.ui

/**
 * 监听item点击事件
 */
class ClickItemEventListener : EventCallback {
    override fun onClickItemData(data: Map<String, Any?>?, extra: Map<String, Any?>?) {
        PaymentLogger.d("ShopMallLogicComponent data=${data},extra=${extra}")
        data?.run {
            val params = toMutableMap()
            // Only a value equal to Int 2 selects V2; a missing value, a Long 2L or the string "2"
            // all fall back to V1.
            val version = if (params["version"] == 2) {
                ApiVersion.V2
            } else {
                ApiVersion.V1
            }
            if (params.isNotEmpty()) {
                // If "click_item" is absent or not a map, nested is null and nothing is written.
                // Copying into a LinkedHashMap adds the timestamp without touching the caller's
                // map.
                val clickedItem = params["click_item"] as? MutableMap<String, Any?>
                val nested = clickedItem?.let { LinkedHashMap(it) }
                    ?.apply { this["clicked_timestamp"] = System.currentTimeMillis() }
                    ?.toMap()

                nested?.let {
                    when (version) {
                        ApiVersion.V1 -> {
                            // Both caches are capped at MAX_SIZE_100 entries by their construction
                            // in MallExposureParams.
                            MallExposureParams.clickedListV1.value.write(
                                it,
                                CacheWriteMode.REMOVE_AND_ADD_LAST
                            )
                        }

                        ApiVersion.V2 -> {
                            MallExposureParams.clickedListV2.value
                                .write(it, CacheWriteMode.REMOVE_AND_ADD_LAST)
                        }
                    }
                    PaymentLogger.d("MMKDynamicParams updateClickItemExposure version=${version}")
                }
            }
        }
    }
}
