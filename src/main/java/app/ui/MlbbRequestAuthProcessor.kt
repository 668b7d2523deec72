package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.relation.auth.pipeline.common.RelationAuthDialogControl
import com.ss.android.ugc.aweme.spark.bullet.IBulletService
import kotlin.jvm.internal.AFwS187S0000000_12
import org.greenrobot.eventbus.EventBus

class MlbbRequestAuthProcessor(
    val control: RelationAuthDialogControl
) : AuthProcessor2() {
    private val logger = LazyFactory2.lazy(AFwS187S0000000_12.`get$arr$`(759))

    override suspend fun process(authContext: RelationAuthContext): RelationAuthResponse {
        control.lastContext = authContext
        val config = authContext.config
        val context = config.context
        val mode = config.dialogConfig.mode

        logger.value.d("mlbb_processor", "update auth show time")
        ContactAuthKeva.get().keva.storeLong("last_show_contact_time", System.currentTimeMillis())

        val status = authContext.previousResponse.status
        val showed: Boolean
        if (status.initActualPermission) {
            if (status.pending) {
                throw IllegalStateException("wrong status in MlbbRequestAuthProcessor")
            }
            if (mode !in AuthRoleSets.dialogModes) {
                return RelationAuthResponse(status.copy(isGranted = true), AuthActionType.REQUEST)
            }
            val granted = control.showDialog(context, ContactPermissionType.MLBB, "user", null)
            return RelationAuthResponse(status.copy(isGranted = granted), AuthActionType.REQUEST)
        } else {
            if (mode !in AuthRoleSets.fallbackModes) {
                return RelationAuthResponse(status.copy(isGranted = true), AuthActionType.REQUEST)
            }
            showed = control.showDialog(context, ContactPermissionType.MLBB, "user", null)
        }

        if (showed) {
            // 승인되면 Bullet 페이지를 연다
            val hostActivity = AuthRoleSets.resolveActivity(config)
            if (!control.registered && hostActivity != null) {
                hostActivity.lifecycle.addObserver(control)
                control.registered = true
                EventBus.getDefault().LJIJJ(control)
            }
            ServiceManager.get().getService(IBulletService::class.java).open(
                hostActivity,
                UriProtector.parse(BulletUrls.url.value as String).toString()
            )
            ActionContext().report(null)
            return RelationAuthResponse(status.copy(isGranted = true), AuthActionType.REQUEST)
        } else {
            return RelationAuthResponse(status.copy(isGranted = false), AuthActionType.REQUEST)
        }
    }
}
