/*
 * Handles a successful vote response for EmotePollDetailVM. When the body has data, it marks the
 * tapped item's vote info as voted for that option and rebuilds the adapter rows from the
 * response's option list. It also updates the total vote count, refreshes the list, pushes a
 * reducer and reports the vote. The completion callback and the isVoting reset run even when the
 * body is empty.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM;
import com.bytedance.android.livesdk.model.UserVoteInfo;
import com.bytedance.android.livesdk.model.message.PollOptionInfo;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.EmotePollVoteResponse;

public final class PollVoteSuccessConsumer<T> implements ResultConsumer {
    public final Function0<Unit> onSuccessCallback;
    public final EmotePollDetailVM viewModel;
    public final PollOptionVoteItem voteItem;

    public PollVoteSuccessConsumer(EmptyUnitCallback callback, EmotePollDetailVM emotePollDetailVM, PollOptionVoteItem pollOptionVoteItem) {
        this.onSuccessCallback = callback;
        this.viewModel = emotePollDetailVM;
        this.voteItem = pollOptionVoteItem;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollDetailVM@7fdb.requestEmotePollVote$1");
        // A null data body skips the rebuild; the callback and the isVoting reset below still run.
        EmotePollVoteResponse.Data data = (EmotePollVoteResponse.Data) ((BaseResponse) obj).data;
        if (data != null) {
            EmotePollDetailVM vm = this.viewModel;
            PollOptionVoteItem item = this.voteItem;
            PollItemAdapterBase pollItemAdapterBase = vm.adapter;
            if (pollItemAdapterBase != null) {
                ArrayList<PollItem> items = pollItemAdapterBase.items;
                if (items != null) {
                    items.clear();
                }
            }
            // Every row is built with this voteInfo object, so marking it voted with this option's
            // optionIndex updates all rows.
            UserVoteInfo userVoteInfo = item.voteInfo;
            if (userVoteInfo != null) {
                userVoteInfo.hasVoted = true;
                userVoteInfo.voteOptionIndex = item.option.optionIndex;
            }
            // Counts and rows come from the option list in the vote response, not from the stored
            // poll detail. j stays 0 when that list is null.
            List<PollOptionInfo> optionList = data.optionList;
            long j = 0;
            if (optionList != null) {
                for (PollOptionInfo pollOptionInfo : optionList) {
                    j += pollOptionInfo.votes;
                    long emoteId;
                    try {
                        // An unparsable emote id is reported and looked up as 0, so the loop goes
                        // on.
                        emoteId = CastLongProtector.parseLong(pollOptionInfo.displayContent);
                    } catch (Exception e) {
                        ExceptionReporter.report(e);
                        emoteId = 0L;
                    }
                    UserEmote userEmote = data.userEmoteData.get(emoteId);
                    PollItemAdapterBase pollItemAdapterBase2 = vm.adapter;
                    if (pollItemAdapterBase2 != null) {
                        ArrayList<PollItem> items2 = pollItemAdapterBase2.items;
                        if (items2 != null) {
                            // New rows reuse the updated userVoteInfo and the emote map from this
                            // response.
                            items2.add(new PollOptionVoteItem(pollOptionInfo, userVoteInfo, userEmote));
                        }
                    }
                }
            }
            PollSource pollSource = vm.getPollSource();
            if (pollSource != null) {
                pollSource.voteCount = j;
            }
            RecyclerAdapter recyclerAdapter = vm.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
            // SetVotedState swaps in a new TRUE fetch-success event; reportVoted then logs the
            // vote through the view model's reporter.
            vm.setState(new SetVotedState());
            vm.getStore().reportVoted();
        }
        // Runs whether or not data was present, and isVoting is cleared after the callback.
        this.onSuccessCallback.invoke();
        PollSource pollSource2 = this.viewModel.getPollSource();
        if (pollSource2 != null) {
            pollSource2.isVoting = false;
        }
        TraceLogger.end("EmotePollDetailVM@7fdb.requestEmotePollVote$1");
    }
}
