package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendAckReq
import com.ss.android.ugc.aweme.toplive.util.multi.IMultiTopLivePageApi

// Acknowledges the recommended rooms in [roomIdList] through
// [IMultiTopLivePageApi.recommendAck]. The request is tagged with the key that
// [ErrorInfoFactory.buildMatchKey] derives from [reqFrom]; nothing is sent when
// [reqFrom] is null. The outcome is logged, and failures are also shown through
// [FollowErrorDisplayer].
internal suspend fun recommendAckInteractContinuation(reqFrom: String?, roomIdList: List<Long>) {
    // Every early return below ends this same trace section first, so begin and end stay paired on
    // all paths.
    TraceSection.begin("MultiTopLiveInteractModuleAssem@d8c7.recommendAck\$1")
    // With no reqFrom there is no key to tag the request with, so neither the success nor the
    // failure path runs.
    if (reqFrom == null) {
        TraceSection.end("MultiTopLiveInteractModuleAssem@d8c7.recommendAck\$1")
        return
    }
    val reqFromKey = ErrorInfoFactory.buildMatchKey(reqFrom)

    // Any throwable from building the request, looking up the API or sending ends in the error
    // branch instead of propagating.
    val result = runCatching {
        val params = RecommendAckReq().apply {
            this.reqFrom = reqFromKey
            this.genTime = System.currentTimeMillis()
            this.idList = roomIdList
        }
        ServiceLocator.getInstance().get(IMultiTopLivePageApi::class.java).recommendAck(params)
    }
    val error: Throwable? = result.exceptionOrNull()
    if (error == null) {
        LiveLogger.info(
            "MultiTopLiveInteractAssem",
            "recommendAck success, roomIdList=${roomIdList}, reqFrom=${reqFromKey}"
        )
    } else {
        LiveLogger.error(
            "MultiTopLiveInteractAssem",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("recommendAck error, roomIdList=")
                    .append(roomIdList)
                    .append(", reqFrom=")
                    .append(reqFromKey)
            ),
            error
        )
        // Failures are logged and also shown to the user; success is only logged.
        FollowErrorDisplayer.showFollowError(AppThreadUtils.getAppContext(), error, null)
    }
    TraceSection.end("MultiTopLiveInteractModuleAssem@d8c7.recommendAck\$1")
}
