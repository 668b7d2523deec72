/*
 * Turns a PushItem and its stored values into a PushItemRow and finds the title of the sub-page
 * option matching the current values.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem

object PushItemMapper {
    fun buildItemRow(item: PushItem, enabled: Boolean, isChecked: () -> Boolean, value: Int, selectedFieldValue: Int?): PushItemRow {
        val actionType: Int = item.actionType
        val itemId: String = item.itemId
        val display = item.display
        val title: String = display.title
        val description: String = display.description
        val booleanValue: Boolean = isChecked()
        // Only 1 means on, and a null selectedFieldValue counts as off.
        val isValueOn: Boolean = value == 1
        val isSelectFieldOn: Boolean = selectedFieldValue == 1
        val selectSubPage = item.selectSubPage
        var title1: String = ""
        val options = selectSubPage?.options
        if (options != null) {
            // An option matches when its fieldValue equals value and its selectFieldValue is null
            // or equals selectedFieldValue; e.g. value 2, selectedFieldValue 1 matches {2, null}
            // and {2, 1} but not {2, 0}.
            val option: PushSelectedSubPageItem? = options.firstOrNull {
                if (value == it.fieldValue) {
                    val `obj` = it.selectFieldValue
                    if (`obj` == null || selectedFieldValue == `obj`) {
                        return@firstOrNull true
                    }
                }

                false
            }

            // With no sub-page or no matching option, title1 keeps its initial value.
            if (option != null) {
                title1 = option.title
            }
        }
        return PushItemRow(actionType, itemId, title, description, enabled, booleanValue, title1, isValueOn, isSelectFieldOn)
    }
}
