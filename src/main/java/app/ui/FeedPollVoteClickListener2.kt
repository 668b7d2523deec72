package app.ui

import android.view.View
import com.bytedance.android.livesdk.chatroom.api.SpacePoll
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.model.repository.SubOnlySpaceApi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS219S0000000_2

class FeedPollVoteClickListener2(
    val poll: SpacePoll,
    val holder: SubSpaceSubscriptionFeedPollHolder,
    val item: PollItem2
) : DebouncedClickListener9(300L) {

    override fun onClick(v: View?) {
        v ?: return
        if (poll.isEnd) {
            ToastUtils.show(R.string.xlz)
        } else {
            val viewModel: SubSpaceFeedVM = holder.viewModel
            val onVoteSuccess = SubscriptionFeedPollVoteSuccessCallback()
            val onVoteFail = { th: Throwable? ->
                holder.onFeedPollVoteFailure(th)
            }
            val post = item.post
            val pollId = post.pollInfo?.pollId ?: 0L
            NetworkMonitor.monitor(
                ApiServiceManager.getInstance().create(SubOnlySpaceApi::class.java)
                    .pollVote(post.postId, pollId, item.option.optionId)
                    .subscribeOn(BackgroundScheduler.get())
                    .compose(ResponseTransformer()),
                MonitorScene.GENERAL,
                "SubSpaceFeedVM",
                "sub/space/poll/vote",
                NetworkMonitorConfig.get(),
                AFwS219S0000000_2.`get$arr$`(19)
            )?.observeOn(MainThreadScheduler.get())
                ?.bindLifecycle(LifecycleDisposal.bind(viewModel))
                ?.subscribe(SubscriptionFeedPollVoteResultConsumer(viewModel, item, onVoteSuccess), onVoteFail)
            holder.viewModel.tracker.track(item.post, "vote")
        }
    }
}
