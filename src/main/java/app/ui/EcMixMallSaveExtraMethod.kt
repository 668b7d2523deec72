/*
 * Merges the "data" map from bridge params into a Lynx item's extraParams and answers through the
 * callback with code 1 and "success", or code 0 and a reason. It first tries the item passed in
 * extras, if that item's "item_id" attachment equals the requested itemId. Otherwise it looks the
 * item up by tabId and itemId through ItemLookup2. Progress is logged before and after through
 * PerfLogger.
 */
package app.ui

/**
 * 保存商品extra信息
 */
class EcMixMallSaveExtraMethod(val host: EcMixMallHost) : BridgeHandler {

    override fun saveItemExtraData(
        params: Map<String, Any?>,
        extras: Map<String, Any?>,
        callback: BridgeCallback5
    ) {
        // The safe casts turn a wrong type into null, so a mistyped "data" or "item_id" fails the
        // same way as a missing one; a null tabId is still passed on to the lookup.
        val data = params["data"] as? Map<String, Any?>
        val tabId = params["tab_id"] as? String
        val itemId = params["item_id"] as? String
        if (data == null) {
            callback.onEvent(0, "error: empty data", params)
            return
        }
        if (itemId == null) {
            callback.onEvent(0, "error: empty itemId", params)
            return
        }
        val item = extras["bridge_center_extra_lynx_item_vo"] as? LynxItemVo
        PerfLogger.instance.flush(
            "ecMixMallItemSaveExtraData, before, tabId=$tabId, item_id=$itemId,extra = ${item?.extraParams}"
        )
        // The !! below cannot throw, because equality with the non-null itemId requires both the
        // item and its attachments to exist.
        val voItemId = item?.attachments?.get("item_id") as? String
        if (voItemId == itemId) {
            if (item!!.extraParams == null) {
                item.extraParams = mutableMapOf()
            }
            // putAll overwrites keys that already exist, so repeated saves of the same key keep
            // only the latest value.
            item.extraParams?.putAll(data)
            callback.onEvent(1, "success", null)
        } else {
            // Used when extras carry no item or an item with another id.
            val itemVo = ItemLookup2.findItem(host.getMixMallContext(), tabId, itemId)
            val mixMallItem = itemVo?.items
            if (mixMallItem != null) {
                when (mixMallItem) {
                    is LynxItemViewObject -> {
                        if (mixMallItem.extraParams == null) {
                            mixMallItem.extraParams = mutableMapOf()
                        }
                        mixMallItem.extraParams?.putAll(data)
                        callback.onEvent(1, "success", null)
                    }

                    else -> {
                        callback.onEvent(
                            0,
                            "VO found is not Lynx item, ${mixMallItem.javaClass}",
                            null
                        )
                        // Returning here skips the closing logs, so they appear only after a
                        // successful save.
                        return
                    }
                }
            } else {
                callback.onEvent(0, "cannot find VO by tabId and itemId", null)
                return
            }
        }
        PerfLogger.instance.flush(
            "ecMixMallItemSaveExtraData, over, tabId=$tabId, item_id=$itemId,extra = ${item?.extraParams}"
        )
        // Reads the item back from the list so the log shows what the lookup now sees, which can
        // differ from the extras item logged just above.
        PerfLogger.instance.flush(
            "ecMixMallItemSaveExtraData, over, data from list ${
                ItemLookup2.findItem(
                    host.getMixMallContext(),
                    tabId,
                    itemId
                )?.items?.let { if (it is LynxItemViewObject) it.extraParams else null }
            }"
        )
    }
}
