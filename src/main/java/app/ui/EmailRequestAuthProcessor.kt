package app.ui

import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.relation.auth.pipeline.common.RelationAuthDialogControl
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.AFwS187S0000000_12

class EmailRequestAuthProcessor(
    val control: RelationAuthDialogControl
) : AuthProcessor2() {
    private val logger = LazyFactory2.lazy(AFwS187S0000000_12.`get$arr$`(731))

    override suspend fun process(authContext: RelationAuthContext): RelationAuthResponse {
        control.lastContext = authContext
        val config = authContext.config
        val context = config.context
        val mode = config.dialogConfig.mode

        logger.value.d("email_processor", "update auth show time")
        ContactAuthKeva.get().keva.storeLong("last_show_contact_time", System.currentTimeMillis())
        if (!authContext.previousResponse.status.pending) {
            if (mode in AuthRoleSets.dialogModes) {
                // 팝업 결과로 재개되며, 호스트 액티비티가 없으면 팝업을 띄우지 않는다
                val granted = suspendCancellableCoroutine<Boolean> { continuation ->
                    val host = TuxDialogHelper.findHostActivity(context) ?: return@suspendCancellableCoroutine continuation.resume(false)
                    val tag = authContext.config.sceneConfig.popupTag
                    PopupManager.enqueue(RelationAuthPopupTask(host, tag, continuation), true)
                }
                val newStatus = authContext.previousResponse.status.copy(isGranted = granted)
                return RelationAuthResponse(newStatus, AuthActionType.REQUEST)
            } else {
                val newStatus = authContext.previousResponse.status.copy(isGranted = true)
                return RelationAuthResponse(newStatus, AuthActionType.REQUEST)
            }
        } else {
            throw IllegalStateException("wrong status in EmailRequestAuthProcessor")
        }
    }
}
