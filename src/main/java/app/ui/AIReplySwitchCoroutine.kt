/*
 * Turns the AI-reply switch on or off through the room function service, marking loading while it
 * runs and, on success, storing the new state with status 1.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.aireply.AIReplyAnchorManagerService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

suspend fun AIReplyAnchorManagerService.updateSwitchState(dataChannel: DataChannel, switchState: Boolean) {
    //标记切换中
    switchLoading.value = true
    try {
        //调用服务修改开关状态
        val roomFunctionService = ServiceManager.getService(IRoomFunctionService::class.java)
        roomFunctionService.updateAIReplySwitch(dataChannel, switchState)

        switchEnabled.value = switchState
        switchStatus = 1
    } catch (ex: Throwable) {
        // Any Throwable lands here: status 2, the switch shows the opposite of the requested
        // state, and the server prompt is toasted when non-empty, else a generic string.
        switchStatus = 2

        //恢复状态
        switchEnabled.value = switchState.not()

        //根据错误体显示提示信息
        if (ex is ApiServerException) {
            if (ex.prompt.isNotEmpty()) {
                ToastUtils.showToast(ex.prompt)
            } else {
                ToastUtils.showToastRes(R.string.wnq)
            }
        } else {
            ToastUtils.showToastRes(R.string.wnq)
        }
    }
    // Reached after both paths, so loading is cleared either way.
    switchLoading.value = false
}
