/*
 * Handles a request to open the send-to dialog by choosing one of two paths. It takes the
 * not-ready path only when the account is logged in, the IM provider is not ready, and the account
 * is not restricted. In every other case it reports success at once without opening anything. On
 * the not-ready path, the dialog opens on the top activity. That path's success callback is passed
 * to the dialog service as a lambda. If the top activity is not a HostActivity, this method never
 * calls the callback.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.im.service.service.ISendToDialogService
import com.ss.android.ugc.aweme.im.sharepanel.impl.service.SendToDialogService
import com.ss.android.ugc.aweme.utils.ActivityStack

class OpenSendToSheetMethod : OpenSendToDialogBase() {
    override fun handle(
        params: OpenSendToDialogParams,
        callback: CompletionBlock<OpenSendToDialogResult>,
        type: XBridgePlatformType
    ) {
        val host = IBridgeSdkContext
        val containerId = host?.containerID
        val imService = ServiceLocator.accountService()

        if (imService.isLogin() &&
            !IMServiceProvider.provider().isReady() &&
            !imService.isRestricted()
        ) {
            handleImNotReady(params, callback, containerId)
        } else {
            handleImReady(params, callback, containerId)
        }
    }

    private fun handleImNotReady(
        params: OpenSendToDialogParams,
        callback: CompletionBlock<OpenSendToDialogResult>,
        containerId: String?
    ) {
        val activity = ActivityStack.getTopActivity()
        if (activity is HostActivity) {
            // 这里 Lint 必须要误判了
            if (activity != null) {
                // Only the bit with value 2 matters here. For example, flags 3 dispatches the
                // event, but flags 4 does not.
                if ((ImUserPortraitDelay.flags() and 2) == 2) {
                    IMCoreServiceHelper.getProxy().dispatch(EventType.SEND_TO_DIALOG)
                }
                // Registered implementation first, otherwise a lazily created default one
                val registered = ServiceRegistry.getService(ISendToDialogService::class.java, false)
                val sendToDialogService: ISendToDialogService
                if (registered != null) {
                    sendToDialogService = registered as ISendToDialogService
                } else {
                    // The outer check skips the lock once the default service exists. The inner
                    // check stops two threads that both passed the outer check from each creating
                    // a SendToDialogService.
                    if (ServiceRegistry.sendToDialogService == null) {
                        synchronized(ISendToDialogService::class.java) {
                            if (ServiceRegistry.sendToDialogService == null) {
                                ServiceRegistry.sendToDialogService = SendToDialogService()
                            }
                        }
                    }
                    sendToDialogService = ServiceRegistry.sendToDialogService
                }
                sendToDialogService.sendToDialog(
                    activity,
                    OpenSendToSheetRequestData(
                        runCatching { params.sendMessageScene.toInt() }.getOrNull(),
                        params.uid,
                        params.nickName,
                        params.conversationId,
                        runCatching { params.messageType.toInt() }.getOrNull(),
                        params.messageToSend,
                        params.coverUrl,
                        params.content,
                        params.sendScene
                    ),
                    {
                        // The result is built here, inside the lambda, so it is tagged with the
                        // container id captured when the request arrived.
                        val result = ResultModels.create(OpenSendToDialogResult::class.java, containerId)
                        callback.onSuccess(result, "")
                    }
                )
            }
        }
    }

    /**
     * Builds a result for the container and reports success with an empty message, without showing
     * any dialog.
     */
    private fun handleImReady(
        params: OpenSendToDialogParams,
        callback: CompletionBlock<OpenSendToDialogResult>,
        containerId: String?,
    ) {
        val fillResult: (OpenSendToDialogResult) -> Unit = { }
        val result = ResultModels.create(OpenSendToDialogResult::class.java, containerId)
        fillResult(result)
        val logMessage = "success - " + null as String?
        callback.onSuccess(result, "")
        return
    }
}
