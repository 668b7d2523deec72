package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendAckReq
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLivePlayFeedListViewModel

// Acknowledges the rooms currently in the feed list. It maps the feed items of
// [MultiTopLivePlayFeedListState.Success] to their room ids, builds a
// [RecommendAckReq] with [MultiTopLivePlayFeedListViewModel.buildPreloadKey]
// as the reqFrom, and sends it through the operator behind [operatorHolder].
// Nothing is sent when there is no item list. On success it logs; on failure
// it shows the error via [FollowErrorDisplayer] and logs the throwable.
internal suspend fun recommendAckViewModelContinuation(model: MultiTopLivePlayFeedListViewModel) {
    TraceSection.begin("MultiTopLivePlayFeedListViewModel@e294.recommendAck\$1")

    // Precondition: state must already be Success. The cast sits outside runCatching, so any other
    // state throws out of this function.
    val success = model.state as MultiTopLivePlayFeedListState.Success
    // A null hasMore leaves roomIdList null, which stops the send below.
    val roomIdList: List<Long>? = success.listState.hasMore
        ?.map { item -> item.data.id }

    val result = runCatching {
        // Inside runCatching, so an operator of another type reaches the error branch.
        val operator = model.operatorHolder.operator as TopLiveApi
        val req = RecommendAckReq().apply {
            // buildPreloadKey runs before the null check, even when nothing is sent.
            reqFrom = model.buildPreloadKey()
            // apply and runCatching are inline, so this return leaves the whole function: nothing
            // is sent or logged.
            if (roomIdList == null) {
                TraceSection.end("MultiTopLivePlayFeedListViewModel@e294.recommendAck\$1")
                return
            }
            // The request gets its own ArrayList copy of the mapped ids.
            this.idList = ArrayList(roomIdList)
            genTime = System.currentTimeMillis()
        }
        operator.recommendAck(req)
    }
    val error = result.exceptionOrNull()
    if (error == null) {
        LiveLogger.info(
            "MultiTopLivePlayFeedListVM",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("RecommendAck success ")
                    .append(roomIdList)
            )
        )
    } else {
        // The error is shown before it is logged.
        FollowErrorDisplayer.showFollowError(AppThreadUtils.getAppContext(), error, null)
        LiveLogger.error("MultiTopLivePlayFeedListVM", "RecommendAck failed", error)
    }
    TraceSection.end("MultiTopLivePlayFeedListViewModel@e294.recommendAck\$1")
}
