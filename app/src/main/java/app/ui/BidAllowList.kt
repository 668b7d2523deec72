/*
 * Parses an allow-list setting: the exact string "all" sets allAllowed, and a JSONArray adds its
 * String items to values in order. Any other input, including null, leaves the list empty and not
 * open.
 */
package app.ui

import org.json.JSONArray

// MDM 允许名单模型：
// - allAllowed：是否全部放行（值="all"）；
// - values：字符串列表（精确匹配名单）。
class BidAllowList(value: Any?) {
    val values: MutableList<String> = ArrayList()
    var allAllowed: Boolean = false

    init {
        if (value != null) {
            val isString = value is String
            if (isString && value == "all") {
                this.allAllowed = true
            }
            if (value is JSONArray) {
                val array = value
                val length = array.length()
                for (i in 0 until length) {
                    val item = array.get(i)
                    if (item is String) {
                        this.values.add(item)
                    }
                }
            }
        }
    }
}
