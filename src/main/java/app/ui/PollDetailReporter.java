/*
 * Turns one poll detail state into analytics events and summaries. The reporter holds a single
 * PollDetailState that may be null, and each method rereads it, logging null fields when it is
 * absent. getVoteDetails builds the poll_details string that both report methods and the end-click
 * listener send. getTopVoteState classifies how the highest vote count is shared among options.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.model.PollData;
import com.bytedance.android.livesdk.model.PollInfo;
import com.bytedance.android.livesdk.model.message.PollOptionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import webcast.api.sub.EmotePollInfoResponse;

public final class PollDetailReporter {
    /**
     * May be null, and every reader checks it before touching a field.
     */
    public final PollDetailState info;

    public PollDetailReporter(PollDetailState pollDetailState) {
        this.info = pollDetailState;
    }

    // 0 when the highest vote count is zero, 1 when a single option leads, 2 otherwise
    public final int getTopVoteState() {
        // Collects each option's votes in list order; a null anywhere along the chain from state
        // to option list leaves the list empty.
        ArrayList<Long> arrayList = new ArrayList<>();
        PollDetailState pollDetailState = this.info;
        if (pollDetailState != null) {
            EmotePollInfoResponse.Data data = pollDetailState.pollInfo;
            if (data != null) {
                PollInfo pollInfo = data.pollInfo;
                if (pollInfo != null) {
                    PollData pollData = pollInfo.pollData;
                    if (pollData != null) {
                        List<PollOptionInfo> list = pollData.pollOptionList;
                        if (list != null) {
                            for (PollOptionInfo pollOptionInfo : list) {
                                arrayList.add(Long.valueOf(pollOptionInfo.votes));
                            }
                        }
                    }
                }
            }
        }
        // Examples: votes [0,0] give a maximum of 0 and return 0; [3,5,1] have one option at 5 and
        // return 1; [5,5,2] have two and return 2.
        Long l = (Long) ListUtils.maxValue(arrayList);
        if (l != null && l.longValue() == 0) {
            return 0;
        }
        // With no options the counting is skipped, so the result is 2 whenever the zero check did
        // not already return.
        if (!arrayList.isEmpty()) {
            int i = 0;
            for (Number number : arrayList) {
                long jLongValue = number.longValue();
                // Only options equal to the maximum are counted, and the negative test catches int
                // overflow of that count.
                if (l != null && jLongValue == l.longValue() && (i = i + 1) < 0) {
                    CollectionChecks.throwCountOverflow();
                    throw null;
                }
            }
            if (i == 1) {
                return 1;
            }
        }
        return 2;
    }

    public final String getVoteDetails() {
        // Keyed by emote id, so two options with the same id keep only the later option's votes,
        // and an option without an emote is filed under 0. HashMap iteration order means the
        // output order is not tied to option order.
        HashMap map = new HashMap();
        PollDetailState pollDetailState = this.info;
        if (pollDetailState != null) {
            ArrayList<PollOptionVoteItem> arrayList = pollDetailState.options;
            if (arrayList != null) {
                for (PollOptionVoteItem pollOptionVoteItem : arrayList) {
                    UserEmote userEmote = pollOptionVoteItem.userEmote;
                    map.put(Long.valueOf(userEmote != null ? userEmote.emoteId : 0L), Long.valueOf(pollOptionVoteItem.option.votes));
                }
            }
        }
        // Entries are joined with commas inside square brackets, and EntryFormatLambda formats
        // each one.
        return ListUtils.joinToString(map.entrySet(), ",", "[", "]", new EntryFormatLambda(), 24);
    }

    public final void reportEndPollConfirm(String clickType) {
        // Logs the same fields as the end-click event and adds clickType as click_type.
        EventBuilder event = LiveEventLogger.create("livesdk_anchor_emote_poll_end_confirm");
        PollDetailState state = this.info;
        event.param(state != null ? state.anchorId : null, "anchor_id");
        PollDetailState state1 = this.info;
        event.param(state1 != null ? state1.roomId : null, "room_id");
        PollDetailState state2 = this.info;
        event.param(state2 != null ? state2.enterFrom : null, "enter_from");
        PollDetailState state3 = this.info;
        event.param(state3 != null ? state3.pollId : null, "poll_id");
        PollDetailState state4 = this.info;
        event.param(state4 != null ? Long.valueOf(state4.timeRemain) : null, "time_remain");
        PollDetailState state5 = this.info;
        event.param(state5 != null ? state5.voteCount : null, "vote_cnt");
        event.param(getVoteDetails(), "poll_details");
        PollDetailState state6 = this.info;
        event.param(state6 != null ? state6.userType : null, "user_type");
        event.param(clickType, "click_type");
        event.report();
    }

    public final void reportResultDetailPage() {
        // Viewer-side result page event with the confirm event's fields minus user_type and
        // click_type, and enter_from is sent last.
        EventBuilder event = LiveEventLogger.create("livesdk_viewer_emote_poll_result_detail_page");
        PollDetailState state = this.info;
        event.param(state != null ? state.anchorId : null, "anchor_id");
        PollDetailState state1 = this.info;
        event.param(state1 != null ? state1.roomId : null, "room_id");
        PollDetailState state2 = this.info;
        event.param(state2 != null ? state2.pollId : null, "poll_id");
        PollDetailState state3 = this.info;
        event.param(state3 != null ? Long.valueOf(state3.timeRemain) : null, "time_remain");
        PollDetailState state4 = this.info;
        event.param(state4 != null ? state4.voteCount : null, "vote_cnt");
        event.param(getVoteDetails(), "poll_details");
        PollDetailState state5 = this.info;
        event.param(state5 != null ? state5.enterFrom : null, "enter_from");
        event.report();
    }
}
