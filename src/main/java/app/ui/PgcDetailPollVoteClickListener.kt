package app.ui

import android.view.View
import com.bytedance.android.livesdk.chatroom.api.SpacePoll
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS219S0000000_2

class PgcDetailPollVoteClickListener(
    val poll: SpacePoll,
    val holder: SubSpaceDetailPollHolder,
    val item: PollOptionItem
) : DebouncedClickListener9(300L) {

    override fun onClick(v: View?) {
        v ?: return
        if (poll.isEnd) {
            ToastUtils.show(R.string.xlz)
        } else {
            val viewModel: SubSpaceDetailVM = holder.viewModel
            val onVoteSuccess = DetailPollVoteSuccessCallback()
            val onVoteFail = { th: Throwable? ->
                holder.onVoteFailure(th)
            }
            val post = item.post
            val pollId = post.pollInfo?.pollId ?: 0L
            val voteRequest = PgcSubSpaceApiHolder.get().pollVote(post.postId, pollId, item.option.optionId)
            if (voteRequest != null) {
                NetworkMonitor.monitor(
                    voteRequest,
                    MonitorScene.GENERAL,
                    "SubSpaceDetailVM",
                    "sub/space/poll/vote",
                    NetworkMonitorConfig.get(),
                    AFwS219S0000000_2.`get$arr$`(19)
                )?.subscribeOn(BackgroundScheduler.get())
                    ?.compose(ResponseTransformer())
                    ?.observeOn(MainThreadScheduler.get())
                    ?.bindLifecycle(LifecycleDisposal.bind(viewModel))
                    ?.subscribe(DetailPollVoteResultConsumer(viewModel, item, onVoteSuccess), onVoteFail)
            }
        }
    }
}
