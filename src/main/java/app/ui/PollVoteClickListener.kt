package app.ui

import android.view.View
import com.bytedance.android.livesdk.chatroom.api.SpacePoll
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.model.repository.SubOnlySpaceApi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS219S0000000_2

class PollVoteClickListener(
    val poll: SpacePoll,
    val holder: PollOptionViewHolder2,
    val pollItem: PollItem2,
) : DebouncedClickListener(300L) {
    
    override fun onDebouncedClick(v : View?) {
        v ?: return
        if (poll.isEnd) {
            ToastUtils.show(R.string.xlz)
        } else {
            val vm = holder.viewModel
            val unitSup = UnitSupplierD()
            val errorHandler = PollErrorHandlerH(holder)
            ServiceLocator12.getInstance()
            ApiRequestMonitor.monitor(
                ServiceLocator12.getService(SubOnlySpaceApi::class.java)
                    .pollVote(pollItem.post.postId, (pollItem.post.pollInfo?.pollId ?: 0L), pollItem.option.optionId),
                RequestType4.GENERAL, "SubSpaceDetailVM", "sub/space/poll/vote", MapBuilders.emptyMap(),
                AFwS219S0000000_2.`get$arr$`(19),
            ).subscribeOn(IoScheduler2.get()).compose(RequestTransformer<Any>()).observeOn(IoScheduler6.get())
                .bindTo(LifecycleBinder5.bindViewModel(vm))?.let {
                    it.subscribe(DetailVotePollConsumer(vm, pollItem, unitSup), DetailVotePollFailConsumer(errorHandler))
                }
        }
    }
}
