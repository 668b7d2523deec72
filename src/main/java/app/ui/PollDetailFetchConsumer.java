/*
 * Handles a successful poll-detail response for EmotePollDetailVM. It stores the response on the
 * view model's shared PollSource and picks a display style from the viewer's role and whether the
 * poll still has time left. When time is left it starts a countdown coroutine. It then rebuilds
 * the adapter's option rows, stores the total vote count, pushes two state reducers and sends one
 * analytics event chosen by role and vote status. Every PollSource access goes through
 * getPollSource and is skipped when that returns null. The onFinished callback runs on every
 * return, including when the response body is empty.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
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
import kotlin.jvm.functions.Function0;

import webcast.api.sub.EmotePollInfoResponse;

public final class PollDetailFetchConsumer<T> implements ResultConsumer {
    /**
     * Completion callback; accept invokes it once on each of its return paths.
     */
    public final Function0<Unit> onFinished;
    public final EmotePollDetailVM viewModel;

    public PollDetailFetchConsumer(FetchFinishedCallback callback, EmotePollDetailVM emotePollDetailVM) {
        this.onFinished = callback;
        this.viewModel = emotePollDetailVM;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollDetailVM@7fdb.fetchEmotePollDetail$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        EmotePollInfoResponse.Data data = (EmotePollInfoResponse.Data) baseResponse.data;
        if (data != null) {
            EmotePollDetailVM vm = this.viewModel;
            PollSource pollSource = vm.getPollSource();
            if (pollSource != null) {
                pollSource.pollInfo = data;
            }
            // A missing pollInfo or pollData gives an end time of 0, which makes timeLeft negative
            // and selects the untimed styles below.
            PollInfo endPollInfo = data.pollInfo;
            PollData endPollData;
            long endTime;
            if (endPollInfo != null && (endPollData = endPollInfo.pollData) != null) {
                endTime = endPollData.endTime;
            } else {
                endTime = 0L;
            }
            // timeLeft is the end time minus the current clock reading. For example, an end time
            // 90,500 units ahead gives 90,500.
            long timeLeft = endTime - TimeUtils5.now();
            PollInfo statusPollInfo = data.pollInfo;
            // A poll that has time left and is not finished (status 2) gets the timed style and a countdown
            if (timeLeft > 0L && (statusPollInfo == null || statusPollInfo.pollData == null || statusPollInfo.pollData.pollStatus != 2)) {
                // The role check runs anchor first, then moderator, then audience, so a user
                // flagged as both anchor and moderator gets the anchor style.
                PollSource pollSource2 = vm.getPollSource();
                if (AppThreadUtils.isTrue(pollSource2 != null ? Boolean.valueOf(pollSource2.isAnchor) : null)) {
                    PollSource pollSource3 = vm.getPollSource();
                    if (pollSource3 != null) {
                        pollSource3.styleConfig = EmotePollDetailStyleConfig.ANCHOR_TIMED;
                    }
                } else {
                    PollSource pollSource3 = vm.getPollSource();
                    if (AppThreadUtils.isTrue(pollSource3 != null ? Boolean.valueOf(pollSource3.isModerator) : null)) {
                        PollSource pollSource4 = vm.getPollSource();
                        if (pollSource4 != null) {
                            pollSource4.styleConfig = EmotePollDetailStyleConfig.MODERATOR_TIMED;
                        }
                    } else {
                        PollSource pollSource4 = vm.getPollSource();
                        if (pollSource4 != null) {
                            pollSource4.styleConfig = EmotePollDetailStyleConfig.AUDIENCE_TIMED;
                        }
                    }
                }
                // The remaining time is read again with a second clock call and held in a
                // LongHolder. That mutable box, not a plain long, is what gets handed to the
                // countdown coroutine.
                LongHolder longRef = new LongHolder();
                longRef.element = endTime - TimeUtils5.now();
                // If the time ran out between the two clock reads, timeRemain becomes 0 and no
                // countdown starts, but the timed style chosen above stays.
                if (longRef.element <= 0L) {
                    PollSource pollSource8 = vm.getPollSource();
                    if (pollSource8 != null) {
                        pollSource8.timeRemain = 0L;
                    }
                } else {
                    PollSource pollSource9 = vm.getPollSource();
                    if (pollSource9 != null) {
                        // timeRemain is the remaining time divided by 1000 with integer
                        // truncation, so 90,500 becomes 90.
                        pollSource9.timeRemain = longRef.element / 1000;
                    }
                    // The countdown is launched on the main dispatcher in the app-wide scope, with
                    // the view model and the shared holder.
                    CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher, null, new EmotePollCountDownCoroutine(vm, null, longRef), 2);
                }
            } else {
                // Reached when no time is left or the poll status is 2; the same role order picks
                // the untimed style.
                PollSource pollSource5 = vm.getPollSource();
                if (AppThreadUtils.isTrue(pollSource5 != null ? Boolean.valueOf(pollSource5.isAnchor) : null)) {
                    PollSource pollSource6 = vm.getPollSource();
                    if (pollSource6 != null) {
                        pollSource6.styleConfig = EmotePollDetailStyleConfig.ANCHOR;
                    }
                } else {
                    PollSource pollSource6 = vm.getPollSource();
                    if (AppThreadUtils.isTrue(pollSource6 != null ? Boolean.valueOf(pollSource6.isModerator) : null)) {
                        PollSource pollSource7 = vm.getPollSource();
                        if (pollSource7 != null) {
                            pollSource7.styleConfig = EmotePollDetailStyleConfig.MODERATOR;
                        }
                    } else {
                        PollSource pollSource7 = vm.getPollSource();
                        if (pollSource7 != null) {
                            pollSource7.styleConfig = EmotePollDetailStyleConfig.AUDIENCE;
                        }
                    }
                }
            }
            // Pushed after styleConfig is set; this reducer swaps in a new TRUE style-config
            // update event.
            vm.setState(new SetLoadingVisibleState());
            // Clearing first means a repeated fetch replaces the rows instead of adding to the old
            // ones.
            PollItemAdapterBase pollItemAdapterBase = vm.adapter;
            if (pollItemAdapterBase != null) {
                ArrayList<PollItem> items = pollItemAdapterBase.items;
                if (items != null) {
                    items.clear();
                }
            }
            // userVoteInfo stays null when pollInfo is missing. hasVoted defaults to false when
            // either pollInfo or its userVoteInfo is missing.
            UserVoteInfo userVoteInfo = null;
            PollInfo pollInfo = data.pollInfo;
            boolean hasVoted;
            if (pollInfo != null && (userVoteInfo = pollInfo.userVoteInfo) != null) {
                hasVoted = userVoteInfo.hasVoted;
            } else {
                hasVoted = false;
            }
            PollData pollData;
            List<PollOptionInfo> pollOptionList;
            // j sums the votes of every option; options with 3, 5 and 0 votes give 8. It stays 0
            // when there is no option list.
            long j = 0;
            if (pollInfo != null && (pollData = pollInfo.pollData) != null
                    && (pollOptionList = pollData.pollOptionList) != null) {
                for (PollOptionInfo pollOptionInfo : pollOptionList) {
                    j += pollOptionInfo.votes;
                    long emoteId;
                    try {
                        // displayContent holds the emote id as text. A value that fails to parse
                        // is reported and looked up as id 0, so the rest of the rebuild goes on.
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
                            // Every row gets the same userVoteInfo instance, so the vote handlers
                            // that change it through one item change it for all rows.
                            items2.add(new PollOptionVoteItem(pollOptionInfo, userVoteInfo, userEmote));
                        }
                    }
                }
            }
            // Written even when no options were found, which resets the count to 0.
            PollSource pollSource10 = vm.getPollSource();
            if (pollSource10 != null) {
                pollSource10.voteCount = j;
            }
            // The adapter is notified once, after all rows are added.
            RecyclerAdapter recyclerAdapter = vm.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
            // options is set to the adapter's own list object, not a copy, so later clears and
            // rebuilds of the adapter show through it. It is null when there is no adapter or
            // list.
            PollSource pollSource11 = vm.getPollSource();
            if (pollSource11 != null) {
                PollItemAdapterBase pollItemAdapterBase3 = vm.adapter;
                ArrayList<PollItem> items3 = pollItemAdapterBase3 != null ? pollItemAdapterBase3.items : null;
                pollSource11.options = !(items3 instanceof ArrayList) ? null : (ArrayList<PollOptionVoteItem>) (ArrayList) items3;
            }
            // This reducer swaps in a new TRUE fetch-success event and runs only after
            // styleConfig, voteCount and options are set.
            vm.setState(new SetFetchedState());
            // z2 is true only when timeRemain is above 0 and the stored poll status is not 2. It
            // is false when the second clock read found the time already over.
            PollDetailReporter store = vm.getStore();
            PollSource pollSource12 = vm.getPollSource();
            boolean z2;
            if (pollSource12 != null && pollSource12.timeRemain > 0L) {
                PollSource pollSource13 = vm.getPollSource();
                z2 = !(pollSource13 != null && pollSource13.pollInfo != null && pollSource13.pollInfo.pollInfo != null
                        && pollSource13.pollInfo.pollInfo.pollData != null && pollSource13.pollInfo.pollInfo.pollData.pollStatus == 2);
            } else {
                z2 = false;
            }
            // store is the view model's PollDetailReporter; the analytics below read role and poll
            // fields from its source, not from getPollSource.
            String endReason = vm.getEndReason();
            PollSource anchorSource = store.source;
            // Viewers who are neither anchor nor moderator return early here. One who has voted
            // only triggers reportVoted. One who has not sends the panel-show event with anchor,
            // room, poll, time, vote-count and entry fields.
            if (!TypeFaceUtils.isTrue(anchorSource != null ? Boolean.valueOf(anchorSource.isAnchor) : null)) {
                PollSource moderatorSource = store.source;
                if (!TypeFaceUtils.isTrue(moderatorSource != null ? Boolean.valueOf(moderatorSource.isModerator) : null)) {
                    if (hasVoted) {
                        store.reportVoted();
                        this.onFinished.invoke();
                        TraceLogger.end("EmotePollDetailVM@7fdb.fetchEmotePollDetail$1");
                        return;
                    }
                    LiveEvent event = LiveEventFactory.createEvent("livesdk_viewer_emote_poll_panel_show");
                    PollSource source1 = store.source;
                    event.putValue(source1 != null ? source1.anchorId : null, "anchor_id");
                    PollSource source2 = store.source;
                    event.putValue(source2 != null ? source2.roomId : null, "room_id");
                    PollSource source3 = store.source;
                    event.putValue(source3 != null ? source3.pollId : null, "poll_id");
                    PollSource source4 = store.source;
                    event.putValue(source4 != null ? Long.valueOf(source4.timeRemain) : null, "time_remain");
                    PollSource source5 = store.source;
                    event.putValue(source5 != null ? source5.voteCount : null, "vote_cnt");
                    PollSource source6 = store.source;
                    event.putValue(source6 != null ? source6.enterFrom : null, "enter_from");
                    event.send();
                    this.onFinished.invoke();
                    TraceLogger.end("EmotePollDetailVM@7fdb.fetchEmotePollDetail$1");
                    return;
                }
            }
            // Anchors and moderators send the result-detail-page event. The two branches differ
            // only in an extra poll_result value of 0, put before the getTopVoteState value under
            // the same key.
            if (z2) {
                LiveEvent event = LiveEventFactory.createEvent("livesdk_anchor_emote_poll_result_detail_page");
                PollSource source1 = store.source;
                event.putValue(source1 != null ? source1.anchorId : null, "anchor_id");
                PollSource source2 = store.source;
                event.putValue(source2 != null ? source2.roomId : null, "room_id");
                PollSource source3 = store.source;
                event.putValue(source3 != null ? source3.enterFrom : null, "enter_from");
                PollSource source4 = store.source;
                event.putValue(source4 != null ? source4.pollId : null, "poll_id");
                PollSource source5 = store.source;
                event.putValue(source5 != null ? source5.userType : null, "user_type");
                event.putValue(endReason, "poll_status");
                PollSource source6 = store.source;
                event.putValue(source6 != null ? Long.valueOf(source6.timeRemain) : null, "time_remain");
                PollSource source7 = store.source;
                event.putValue(source7 != null ? source7.voteCount : null, "vote_cnt");
                event.putValue(0, "poll_result");
                event.putValue(store.getPollDetails(), "poll_details");
                event.putValue(store.getTopVoteState(), "poll_result");
                event.send();
            } else {
                LiveEvent event = LiveEventFactory.createEvent("livesdk_anchor_emote_poll_result_detail_page");
                PollSource source1 = store.source;
                event.putValue(source1 != null ? source1.anchorId : null, "anchor_id");
                PollSource source2 = store.source;
                event.putValue(source2 != null ? source2.roomId : null, "room_id");
                PollSource source3 = store.source;
                event.putValue(source3 != null ? source3.enterFrom : null, "enter_from");
                PollSource source4 = store.source;
                event.putValue(source4 != null ? source4.pollId : null, "poll_id");
                PollSource source5 = store.source;
                event.putValue(source5 != null ? source5.userType : null, "user_type");
                event.putValue(endReason, "poll_status");
                PollSource source6 = store.source;
                event.putValue(source6 != null ? Long.valueOf(source6.timeRemain) : null, "time_remain");
                PollSource source7 = store.source;
                event.putValue(source7 != null ? source7.voteCount : null, "vote_cnt");
                event.putValue(store.getPollDetails(), "poll_details");
                event.putValue(store.getTopVoteState(), "poll_result");
                event.send();
            }
        }
        // Reached when the response has no data and after the anchor or moderator event, so the
        // callback runs on those paths too.
        this.onFinished.invoke();
        TraceLogger.end("EmotePollDetailVM@7fdb.fetchEmotePollDetail$1");
    }
}
