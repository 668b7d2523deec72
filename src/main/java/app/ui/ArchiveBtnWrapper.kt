/*
 * Batch archive button for a conversation page. Its buttonState is fixed at ARCHIVE_SELECTED.
 * Applying the change, selectability, tracking values and the entry source all go to
 * BatchActionUtils, which receives this wrapper and reads its state. As a data class, equality
 * compares curPageKey and the getter function object.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

data class ArchiveBtnWrapper(
    val curPageKey: ConversationPageKey,
    override val selectedListGetter: (() -> List<ChatSession>?)?
) : FilterBtnWrapper {
    override val pageContext: ChatPageContext
        get() = curPageKey

    override fun applyChange(
        onSuccess: (BatchActionType) -> Unit,
        onFailure: (BatchActionType) -> Unit,
    ) {
        BatchActionUtils.updateSelection(this, onSuccess, onFailure)
    }

    override val actionMobValue: String
        get() = BatchActionUtils.getActionMobValue(this)

    override val iconAttrRes: Int
        get() = R.attr.a0r

    override fun getDisplayText(context: Context): String {
        return context.getString(R.string.g07)
    }

    override fun isSelectable(): Boolean {
        return BatchActionUtils.isSelectable(this)
    }

    override fun onBind(position: Int, tabValue: String) {
        BatchActionUtils.reportBatchClick(this, tabValue, position)
    }

    override fun isActionable(): Boolean = true

    /**
     * This value is set once at construction, so unlike the mute and star buttons, the action
     * never changes with the selection.
     */
    override val buttonState: BatchActionType = BatchActionType.ARCHIVE_SELECTED

    override val enterFrom: String
        get() = BatchActionUtils.getEnterFrom(this)

    override val tag: String
        get() = "ArchiveBtnWrapper"
}
