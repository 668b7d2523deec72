/*
 * Handles taps on one emote poll option, with a 300 ms debounce. If the poll is already submitted
 * and the user's vote info says voted, or the vote list may be viewed, the tap builds a voter list
 * URL and passes it to the action handler service. Otherwise, if the toolbar allows voting and
 * nothing is submitted yet, it marks the vote locally, rebuilds the adapter items, logs a click
 * event and sends the vote request, undoing part of the local change on failure. The
 * pollSource.submitted flag on the shared view model decides between the two paths.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubscriptionEmoteUrl
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.model.repository.EmotePollApi
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import webcast.api.sub.EmotePollVoteRequest

/**
 * 处理表情投票选项的点击事件
 */
class EmotePollVoteClickListener(
        val host: PollEmoteViewHolder,
        val voteItem: PollOptionVoteItem,
) : DebouncedClickListener(300L) {
    /**
     * A null view is ignored, so no vote or navigation happens.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        handleClick(host, voteItem)
    }


    private fun handleClick(viewHolder: PollEmoteViewHolder, dataItem: PollOptionVoteItem) {
        val viewModel = viewHolder.viewModel
        val context = viewHolder.itemView.context
        // Success does nothing more, so the local vote state set before the request stays as it
        // is.
        val onItemVoteSuccess: (() -> Unit) = {}
        val handleException: ((Throwable) -> Unit) = { e ->
            viewHolder.showVoteError(e)
        }

        if (viewModel.pollSource?.submitted.orFalse()
                && (dataItem.userVoteInfo?.hasVoted.isTrue()
                        || viewModel.pollSource?.toolbarInfo?.canViewVoteList.isTrue())) {
            // 打开投票用户列表
            val isVoted: Boolean = viewModel.pollSource?.isVoted.isTrue()
            // isVoted picks the half-screen voter list URL over the full one. Missing ids are sent
            // as 0 and missing strings as empty.
            val urlBuilder = if (isVoted) {
                EventBuilder(LiveSubscriptionEmoteUrl.getValue().emotePollVoterListHalfScreen)
            } else {
                EventBuilder(LiveSubscriptionEmoteUrl.getValue().emotePollVoterList)
            }
            urlBuilder.addLongParam(viewModel.pollSource?.pollId ?: 0L, "poll_id")
            urlBuilder.addIntParam(dataItem.option.optionIndex, "option_index")
            urlBuilder.addLongParam(dataItem.option.votes, "votes")
            urlBuilder.addParam("anchor_id", viewModel.pollSource?.anchorId)
            urlBuilder.addLongParam(viewModel.pollSource?.roomId ?: 0L, "room_id")
            urlBuilder.addParam("user_type", viewModel.pollSource?.toolbarInfo?.userType ?: "")
            urlBuilder.addParam("poll_status", viewModel.endReason)
            urlBuilder.addLongParam(dataItem.emote?.emoteId ?: 0L, "emote_id")
            // emote_status is -1 unless pollStatus is 2. At status 2 it is 0 when the list is
            // empty or every option has no votes, 1 when this option alone holds the top count,
            // and 2 otherwise. For example, with votes [3, 5, 5] and this option at 5, two options
            // share the top count, so the value is 2. With no poll data it is 0.
            urlBuilder.addIntParam(
                    viewModel.pollSource?.pollInfo?.pollInfo?.pollData?.let { pollData ->
                        if (pollData.pollStatus != 2) {
                            -1
                        } else {
                            val voteCounts = pollData.pollOptionList.map { ob -> ob.votes }
                            val maxCount = voteCounts.maxOrNull()
                            if (maxCount == null || maxCount == 0L) {
                                0   // 所有选项无一票数
                            } else if (voteCounts.count { count -> count == maxCount } == 1   // 仅有一个最高票数的选项
                                    && dataItem.option.votes == maxCount) { // 该选项即是最高票数的选项
                                1   // 领先选项
                            } else {
                                2   // 非领先选项
                            }
                        }
                    } ?: 0,
                    "emote_status")
            urlBuilder.addParam("show_entrance", viewModel.pollSource?.enterFrom ?: "")
            val uri = UriProtector.parse(urlBuilder.build())
            getService(IActionHandlerService::class.java).handle(context, uri)
        } else if (viewModel.pollSource?.toolbarInfo?.canVote.isTrue()) {
            // 发起投票
            val roomId = viewModel.pollSource?.roomId
            val pollId = viewModel.pollSource?.pollId
            val optionIdx = dataItem.option.optionIndex
            // A null or non-positive room or poll id is reported through showVoteError, and no
            // request is sent.
            if (roomId == null || pollId == null || roomId <= 0L || pollId <= 0L) {
                handleException.invoke(IllegalArgumentException("roomId or pollId is null"))
                return
            }
            val request = EmotePollVoteRequest()
            request.roomId = roomId
            request.pollId = pollId
            request.optionIdx = optionIdx.toLong()
            // Only the first tap while the poll is not submitted gets past here. Setting submitted
            // before the request keeps further taps out of this block.
            if (!viewModel.pollSource?.submitted.isTrue()) {
                viewModel.pollSource?.submitted = true
                // The items are cleared and rebuilt from pollOptionList, and every new item shares
                // this item's userVoteInfo. If the poll data or its option list is null, the list
                // stays empty and totalVotes becomes 0.
                viewModel.adapter?.items?.clear()
                // 单纯把选项改为已选
                dataItem.userVoteInfo?.apply {
                    hasVoted = true
                    voteOptionIndex = dataItem.option.optionIndex
                }
                // 增加票数
                dataItem.option.votes += 1

                val data = viewModel.pollSource?.pollInfo
                val pollOptions = data?.pollInfo?.pollData?.pollOptionList
                var totalVotes = 0L
                if (data != null && pollOptions != null) {
                    for (option in pollOptions) {
                        totalVotes += option.votes
                        // displayContent holds the emote id as text. If it cannot be parsed, the
                        // error is logged and 0 is used for the userEmoteData lookup.
                        val emoteId = try {
                            CastLongProtector.parseLong(option.displayContent)
                        } catch (e: Exception) {
                            Logger.logError(e)
                            0L
                        }
                        val emote = data.userEmoteData.get(emoteId)
                        viewModel.adapter?.items?.add(PollOptionVoteItem(option, dataItem.userVoteInfo, emote))
                    }
                }

                // totalVotes is the sum of votes over the options just rebuilt.
                viewModel.pollSource?.totalVotes = totalVotes
                viewModel.adapter?.notifyDataSetChanged()

                viewModel.setState { copy(isFirstBindData = true) }
                val eventHelper = viewModel.eventHelper
                val selectedEmoteId = dataItem.emote?.emoteId
                // options_cnt falls back to 0L when the event helper has no option list.
                val optionsCnt: Number = eventHelper.info?.pollInfo?.pollInfo?.pollData?.pollOptionList?.size ?: 0L
                val event = LiveEventFactory.createEvent("livesdk_viewer_emote_poll_panel_click")
                event.putValue(eventHelper.info?.anchorId, "anchor_id")
                event.putValue(eventHelper.info?.roomId, "room_id")
                event.putValue(eventHelper.info?.pollId, "poll_id")
                event.putValue(eventHelper.info?.timeRemain, "time_remain")
                event.putValue(optionsCnt, "options_cnt")
                event.putValue(selectedEmoteId, "selected_emote_id")
                event.putValue(eventHelper.info?.enterFrom, "enter_from")
                event.send()
                // The request runs on the background scheduler, and its result is observed on the
                // main thread, bound to the view model's lifecycle.
                RequestWrapper.wrap(
                        LiveNetworkClient.get().getService(EmotePollApi::class.java)
                                .emotePollVote(request)
                                .subscribeOn(BackgroundScheduler.get())
                                .compose(ResponseTransformer()),
                        RequestScene.GENERAL,
                        "EmotePollDetailVM",
                        "emote_poll/info",
                        RequestConfig.get(),
                        {})
                        ?.observeOn(MainThreadScheduler.get())
                        ?.`as`(LifecycleBinder.bindTo(viewModel))
                        ?.subscribe({ _ ->
                            onItemVoteSuccess.invoke()
                        }, { e ->
                            viewModel.pollSource?.submitted = false
                            // On failure, submitted, this option's vote count and hasVoted are
                            // rolled back so the user can vote again. The rebuilt item list is
                            // only redrawn, not restored.
                            dataItem.option.votes -= 1
                            dataItem.userVoteInfo?.hasVoted = false
                            viewModel.adapter?.notifyDataSetChanged()
                            handleException.invoke(e)
                        })
            }
        }
    }
}
