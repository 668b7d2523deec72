package app.ui

import Y.FlowCollectorAdapter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the current user's avatar status flow through an adapter built from callback and this
 * scope, suspending until collection ends. With no plugin service or no flow, it returns without
 * ever invoking callback.
 */
suspend fun CoroutineScope.checkMissingSelfie(callback: kotlin.jvm.functions.Function1<in Boolean, Unit>) {
    TraceLogger.begin("AvatarDuoServiceImpl@81c.checkMissingSelfie\$1")
    val socialAvatarService = SocialAvatarFastFlowService::class.java.pluggableSpi()
    if (socialAvatarService == null) {
        TraceLogger.end("AvatarDuoServiceImpl@81c.checkMissingSelfie\$1")
        return
    }
    val flow = socialAvatarService.getAvatarStatusFlow(UserIdProvider.currentUserId())
    if (flow == null) {
        TraceLogger.end("AvatarDuoServiceImpl@81c.checkMissingSelfie\$1")
        return
    }
    flow.collect(FlowCollectorAdapter(callback, this, 13))
}
