/*
 * Contract for one batch-action button over the selected chat sessions. Implementations derive
 * buttonState from the page key or from the current selection, and route work through shared
 * helpers.
 */
package app.ui

import android.content.Context

interface FilterBtnWrapper {
    val pageContext: ChatPageContext
    val selectedListGetter: (() -> List<ChatSession>?)?
    val buttonState: BatchActionType
    val tag: String
    val iconAttrRes: Int
    val actionMobValue: String
    val enterFrom: String

    fun isActionable(): Boolean
    fun applyChange(onSuccess: (BatchActionType) -> Unit, onFailure: (BatchActionType) -> Unit)
    fun getDisplayText(context: Context): String
    fun isSelectable(): Boolean
    fun onBind(position: Int, tabValue: String)
}
