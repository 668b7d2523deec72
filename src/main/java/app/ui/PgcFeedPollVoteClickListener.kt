package app.ui

import android.view.View
import com.bytedance.android.livesdk.chatroom.api.SpacePoll
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS219S0000000_2

class PgcFeedPollVoteClickListener(
    val poll: SpacePoll,
    val holder: SubSpaceFeedPollHolder,
    val item: PollOptionItem
) : DebouncedClickListener9(300L) {

    override fun onClick(v: View?) {
        v ?: return
        if (poll.isEnd) {
            ToastUtils.show(R.string.xlz)
        } else {
            val viewModel: SubSpaceFeedVM = holder.viewModel
            val onVoteSuccess = FeedPollVoteSuccessCallback()
            val onVoteFail = { th: Throwable? ->
                holder.onFeedPollVoteFailure(th)
            }
            val post = item.post
            val pollId = post.pollInfo?.pollId ?: 0L
            val voteRequest = PgcSubSpaceApiHolder.get().pollVote(post.postId, pollId, item.option.optionId)
            if (voteRequest != null) {
                NetworkMonitor.monitor(
                    voteRequest.subscribeOn(BackgroundScheduler.get()).compose(ResponseTransformer()),
                    MonitorScene.GENERAL,
                    "SubSpaceFeedVM",
                    "sub/space/poll/vote",
                    NetworkMonitorConfig.get(),
                    AFwS219S0000000_2.`get$arr$`(19)
                )?.observeOn(MainThreadScheduler.get())
                    ?.bindLifecycle(LifecycleDisposal.bind(viewModel))
                    ?.subscribe(FeedPollVoteResultConsumer(viewModel, item, onVoteSuccess), onVoteFail)
            }
            holder.viewModel.tracker.track(item.post, "vote")
        }
    }
}
