/*
 * Forwards delete and batch actions to an IInboxBatchActionService, passing an Activity taken from
 * the top holder of ActivityStack2 through TuxDialogHelper.findActivity. deleteSelectedOnTop
 * always uses that top Activity. launchBatchAction uses it only when the caller omits activity,
 * and Kotlin evaluates that default again on every call.
 */
package app.ui

import android.app.Activity

object ConversationDialogLauncher {

    /** 以当前栈顶页面的 Activity 调用 [IInboxBatchActionService.deleteSelected]。 */
    fun deleteSelectedOnTop(
        service: IInboxBatchActionService,
        conversationId: String,
        deadActions: List<String>,
        chatPageContext: ChatPageContext,
        onToastCallback: (List<String>) -> Unit,
        onFinish: (() -> Unit)?,
        closeOnFinish: Boolean,
    ) {
        // The activity is null when the stack has no top holder or the holder has no activity, and
        // deadActions reaches the service as batchActions.
        service.deleteSelected(
            activity = ActivityStack2.getTopHolder()?.activity?.let { TuxDialogHelper.findActivity(it) },
            conversationId = conversationId,
            batchActions = deadActions,
            chatPageContext = chatPageContext,
            onToastCallback = onToastCallback,
            onFinish = onFinish,
            closeOnFinish = closeOnFinish,
        )
    }

    /** 未传入 activity 时取当前栈顶页面的 Activity。 */
    fun launchBatchAction(
        service: IInboxBatchActionService,
        activity: Activity? = ActivityStack2.getTopHolder()?.activity?.let { TuxDialogHelper.findActivity(it) },
        conversationId: String,
        batchActions: List<String>,
        chatPageContext: ChatPageContext,
        batchActionType: BatchActionType,
        isBackgroundUpdate: Boolean = true,
        showToast: Boolean,
        onToastCallback: ((List<String>) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ) {
        // isBackgroundUpdate defaults to true and both callbacks to null, so a caller must supply
        // only the ids, context, type and showToast.
        service.batchAction(
            activity = activity,
            conversationId = conversationId,
            batchActions = batchActions,
            chatPageContext = chatPageContext,
            batchActionType = batchActionType,
            isBackgroundUpdate = isBackgroundUpdate,
            showToast = showToast,
            onToastCallback = onToastCallback,
            onFinish = onFinish,
        )
    }
}
