/*
 * Mute and unmute button for a batch selection. buttonState is recomputed from the selection on
 * every read, and getDisplayText picks its label from that state, so the label follows the current
 * selection. Applying the change and tracking go through BatchActionUtils, with this wrapper
 * passed in.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

data class MuteBtnWrapper(
    val curPageKey: ConversationPageKey,
    override val selectedListGetter: (() -> List<ChatSession>?)?
) : FilterBtnWrapper {
    override val pageContext: ChatPageContext
        get() = curPageKey

    override fun applyChange(
        onSuccess: (BatchActionType) -> Unit,
        onFailure: (BatchActionType) -> Unit,
    ) {
        // The helper receives this wrapper, so it sees buttonState as it is at call time.
        BatchActionUtils.updateSelection(
            this,
            onSuccess,
            onFailure
        )
    }

    override val actionMobValue: String
        get() = BatchActionUtils.getActionMobValue(this)

    override val iconAttrRes: Int
        get() = R.attr.a0r

    override fun getDisplayText(context: Context): String {
        return if (buttonState == BatchActionType.MUTE_SELECTED) {
            context.getString(R.string.qhx)
        } else {
            context.getString(R.string.fyn)
        }
    }

    override fun isSelectable(): Boolean {
        return BatchActionUtils.isSelectable(this)
    }

    override fun onBind(position: Int, tabValue: String) {
        BatchActionUtils.reportBatchClick(this, tabValue, position)
    }

    /**
     * Unlike the other batch buttons here, this one returns false.
     */
    override fun isActionable(): Boolean = false

    override val buttonState: BatchActionType
        get() {
            val selectedList = selectedListGetter?.invoke()
            // A null getter, a null list and an empty list all fall back to MUTE_SELECTED.
            if (selectedList.isNullOrEmpty()) {
                return BatchActionType.MUTE_SELECTED
            }
            // Unmute is offered only when every selected session is muted; for example, two
            // sessions with one muted gives MUTE_SELECTED.
            return if (selectedList.all { it.isMute }) {
                BatchActionType.UNMUTE_SELECTED
            } else {
                BatchActionType.MUTE_SELECTED
            }
        }

    override val enterFrom: String
        get() = BatchActionUtils.getEnterFrom(this)

    override val tag: String
        get() = "MuteBtnWrapper"
}
