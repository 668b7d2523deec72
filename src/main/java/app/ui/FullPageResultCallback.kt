/*
 * Maps the result code from the full-page error screen to the matching button action, or to a
 * close report for the caller.
 */
package app.ui

import android.content.Intent
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.pipo.errorsdk.ErrorActionUIData

/**
 * 处理全屏错误页返回的结果
 */
internal class FullPageResultCallback(
    private val uiData: ErrorActionUIData,
    private val resultHandler: ButtonActionHandler,
    private val callback: PaymentBridgeCallbacks?
) : OnActivityResultCallback {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Codes 1 and 2 run that button's action through resultHandler, whose close report carries
        // the UI type and the button's actionType. Code 3 and any other code report ON_CLOSE
        // straight away.
        when (resultCode) {
            // On primary button click -> to parent
            1 -> {
                // If uiData has no primary button, code 1 does nothing and the callback is never
                // called.
                uiData.primaryButton?.let {
                    val type = uiData.type
                    val actionType = it.actionType
                    resultHandler.performButtonAction(
                        page = type,
                        actionType = actionType,
                        actionParams = it.actionParams,
                        callback = callback,
                        extraCloseCallback = { closeAction, _ ->
                            callback?.handleResult(closeAction, ErrorIconMapper.buildErrorJson(type, actionType))
                        }
                    )
                }
            }
            // On secondary button click -> to parent
            2 -> {
                // The same holds for code 2 when there is no secondary button.
                uiData.secondaryButton?.let {
                    val type = uiData.type
                    val actionType = it.actionType
                    resultHandler.performButtonAction(
                        page = type,
                        actionType = actionType,
                        actionParams = it.actionParams,
                        callback = callback,
                        extraCloseCallback = { closeAction, _ ->
                            callback?.handleResult(closeAction, ErrorIconMapper.buildErrorJson(type, actionType))
                        }
                    )
                }
            }
            // On back -> to parent
            3 -> {
                callback?.handleResult(CloseAction.ON_CLOSE, ErrorIconMapper.buildErrorJson(uiData.type, "button_back"))
            }
            // On cancel -> to parent
            else -> {
                // Any code other than 1, 2 or 3 is reported as a cancel, with the same ON_CLOSE
                // action that back uses.
                callback?.handleResult(CloseAction.ON_CLOSE, ErrorIconMapper.buildErrorJson(uiData.type, "cancel"))
            }
        }
    }
}
