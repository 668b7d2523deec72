package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * All three must hold; a null icon or path is not equal to "", so such an item is not the none
 * item.
 */
object NoneItemChecker {
    /**
     * 检查 item 是否为"空"项，即 name 等于 R.string.ra2 的文案，且 icon 和 path 均为空字符串
     */
    fun isNoneItem(item: ResourceItem, context: Context): Boolean {
        val isNameEmpty = item.name == context.getString(R.string.ra2)
        val isIconEmpty = item.icon == ""
        val isPathEmpty = item.path == ""
        return isNameEmpty && isIconEmpty && isPathEmpty
    }
}
