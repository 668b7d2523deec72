/*
 * Handles a failed vote request for EmotePollDetailVM. It hands the error to onError and resets
 * the tapped item's vote info and vote count. It then rebuilds the adapter rows from the poll
 * detail stored on the shared PollSource and recounts the total votes. Finally it refreshes the
 * list, clears the isVoting flag and pushes a reducer. Each view-model field is read behind a null
 * check, so a missing adapter or PollSource skips only that step.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.vm.EmotePollDetailVM;
import com.bytedance.android.livesdk.model.PollData;
import com.bytedance.android.livesdk.model.PollInfo;
import com.bytedance.android.livesdk.model.UserVoteInfo;
import com.bytedance.android.livesdk.model.message.PollOptionInfo;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.EmotePollInfoResponse;

public final class PollVoteFailureConsumer<T> implements ResultConsumer {
    /**
     * Receives the same Throwable this consumer gets, before any local state is changed.
     */
    public final Function1<Throwable, Unit> onError;
    public final EmotePollDetailVM viewModel;
    public final PollOptionVoteItem voteItem;

    public PollVoteFailureConsumer(PollErrorHandler errorHandler, EmotePollDetailVM emotePollDetailVM, PollOptionVoteItem pollOptionVoteItem) {
        this.onError = errorHandler;
        this.viewModel = emotePollDetailVM;
        this.voteItem = pollOptionVoteItem;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollDetailVM@7fdb.requestEmotePollVote$2");
        ((Function1) this.onError).invoke(obj);
        EmotePollDetailVM vm = this.viewModel;
        PollOptionVoteItem item = this.voteItem;
        // Rows are cleared so that the rebuild below does not add them a second time.
        PollItemAdapterBase pollItemAdapterBase = vm.adapter;
        if (pollItemAdapterBase != null) {
            ArrayList<PollItem> items = pollItemAdapterBase.items;
            if (items != null) {
                items.clear();
            }
        }
        // Roll back the optimistic vote
        UserVoteInfo userVoteInfo = item.voteInfo;
        if (userVoteInfo != null) {
            userVoteInfo.hasVoted = false;
            // Both vote fields go back to their unvoted values, and this same object is passed to
            // every rebuilt row below.
            userVoteInfo.voteOptionIndex = 0;
        }
        // One vote is subtracted from the tapped option's count, with no lower bound.
        item.option.votes -= 1L;
        PollSource pollSource = vm.getPollSource();
        long j = 0;
        if (pollSource != null) {
            // Rows come from the poll detail response stored on PollSource. Options are read
            // through a second getPollSource call, while emotes are looked up in the first data's
            // userEmoteData.
            EmotePollInfoResponse.Data data = pollSource.pollInfo;
            if (data != null) {
                PollSource pollSource1 = vm.getPollSource();
                if (pollSource1 != null) {
                    EmotePollInfoResponse.Data data1 = pollSource1.pollInfo;
                    PollInfo pollInfo;
                    PollData pollData;
                    List<PollOptionInfo> pollOptionList;
                    if (data1 != null && (pollInfo = data1.pollInfo) != null && (pollData = pollInfo.pollData) != null
                            && (pollOptionList = pollData.pollOptionList) != null) {
                        for (PollOptionInfo pollOptionInfo : pollOptionList) {
                            j += pollOptionInfo.votes;
                            long emoteId;
                            try {
                                // An emote id that cannot be parsed is reported and replaced by 0,
                                // so the remaining options still get rows.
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
                                    items2.add(new PollOptionVoteItem(pollOptionInfo, userVoteInfo, userEmote));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stays 0 when there is no stored poll data or option list.
        PollSource pollSource2 = vm.getPollSource();
        if (pollSource2 != null) {
            pollSource2.voteCount = j;
        }
        RecyclerAdapter recyclerAdapter = vm.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        PollSource pollSource3 = vm.getPollSource();
        if (pollSource3 != null) {
            // isVoting is cleared only after the rows and count have been rebuilt.
            pollSource3.isVoting = false;
        }
        // Pushes a new TRUE fetch-success event and keeps the other state fields.
        vm.setState(new SetVoteIdleState());
        TraceLogger.end("EmotePollDetailVM@7fdb.requestEmotePollVote$2");
    }
}
