/*
 * A no-argument callback that posts IMToast3.showUnfavoriteFailToast to the main thread. The
 * toast's callback forwards its argument, together with the captured batch state, to
 * InboxBatchActionServiceImpl.add.
 */
package app.ui

import android.app.Activity

class DeferredMuteAction(
    private val shouldShow: Boolean,
    private val activity: Activity?,
    private val conversationId: String,
    private val closeOnFinish: Boolean,
    private val currentActionType: BatchActionType,
    private val sessionKey: String,
    private val chatPageContext: ChatPageContext,
    private val selectedIds: List<String>,
) : Function0<Unit> {

    override fun invoke() {
        // When shouldShow is false or the activity is null, invoke does nothing.
        if (shouldShow && activity != null) {
            ThreadDispatchHelper.postToMain(delayMs = 0L) {
                // closeOnFinish goes both to the toast and to add.
                IMToast3.showUnfavoriteFailToast(activity, conversationId, closeOnFinish, { add ->
                    InboxBatchActionServiceImpl.add(
                        closeOnFinish,
                        currentActionType,
                        sessionKey,
                        chatPageContext,
                        selectedIds,
                        activity,
                        shouldShow,
                        add
                    )
                })
            }
        }
    }
}
