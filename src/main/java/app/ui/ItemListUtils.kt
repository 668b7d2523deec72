/*
 * Helpers that pick HeaderItem and ServiceBioItem entries out of mixed lists, plus a setting-gated
 * check on a bio item's key and schema.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServicePlusSingleSkuEnableSetting

object ItemListUtils {

    /**
     * 返回列表中第一个 HeaderItem
     **/
    fun findHeaderItem(items: List<Any>): HeaderItem? {
        return items.firstOrNull { it is HeaderItem } as? HeaderItem
    }

    /**
     * True only if the setting is on, key equals "fill_form" and SchemaUtils does not report the
     * schema, null passed as empty, as Lynx popup.
     */
    fun needsFillForm(item: ServiceBioItem) =
        LivePcsServicePlusSingleSkuEnableSetting.getValue() &&
                item.key == "fill_form" &&
                !SchemaUtils.isLynxPopupSchema(item.schema.orEmpty())

    fun filterBioBodyItems(it: List<Any>): List<ServiceBioItem> {
        val result = mutableListOf<ServiceBioItem>()
        it.forEach { item ->
            if (item is ServiceBioItem) {
                result.add(item)
            }
        }
        return result
    }

    const val DEFAULT_INDEX = 0

    /**
     * 返回列表中第一个 ServiceBioItem
     **/
    fun firstBioBodyItem(it: List<Any>): ServiceBioItem? {
        // Null when the list holds no ServiceBioItem.
        return filterBioBodyItems(it).firstOrNull()
    }
}
