/*
 * Saves a timestamped ShareInfo under the given list key, and skips the save when no item is
 * built.
 */
package app.ui

import com.ss.android.ugc.aweme.share.order.psp.ShareRecordKevaHelper

private suspend fun ShareRecordKevaHelper.addShareRecordAsync(listKey: String, type: String) {
    // For the more-share list, the type is mapped through a settings map; an unmapped or empty
    // result saves nothing.
    val item = if (listKey == "more_share_list") {
        val map =
            EmptySettingsMapC.mapLazy.value
        val moreType = if (map.isNotEmpty()) map[type] else ""
        if (StringParser.isNotEmpty(moreType)) ShareInfo(moreType.orEmpty(), System.currentTimeMillis()) else null
    } else ShareInfo(type, System.currentTimeMillis())

    item?.run { saveItem(listKey, this) }
}
