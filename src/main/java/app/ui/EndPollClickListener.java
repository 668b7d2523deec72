/*
 * Handles a click on the poll's end button. It first logs an end-click analytics event built from
 * the poll detail reporter's state. It then shows a cancelable confirmation dialog whose two
 * buttons go to separate listeners bound to the same assem. A null view does nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.detail.view.assem.EmotePollInfoAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class EndPollClickListener extends DebouncedClickListener {
    public final EmotePollInfoAssem this_endPoll;

    public EndPollClickListener(EmotePollInfoAssem emotePollInfoAssem) {
        // 300 is the interval handed to the debouncing base class constructor.
        super(300L);
        this.this_endPoll = emotePollInfoAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            // Each field is read from reporter.info afresh and is logged as null when that state
            // is absent; param takes the value first and the key second.
            PollDetailReporter reporter = this.this_endPoll.getDetailViewModel().getReporter();
            EventBuilder event = LiveEventLogger.create("livesdk_anchor_emote_poll_end_click");
            PollDetailState state = reporter.info;
            event.param(state != null ? state.anchorId : null, "anchor_id");
            PollDetailState state1 = reporter.info;
            event.param(state1 != null ? state1.roomId : null, "room_id");
            PollDetailState state2 = reporter.info;
            event.param(state2 != null ? state2.enterFrom : null, "enter_from");
            PollDetailState state3 = reporter.info;
            event.param(state3 != null ? state3.pollId : null, "poll_id");
            PollDetailState state4 = reporter.info;
            event.param(state4 != null ? Long.valueOf(state4.timeRemain) : null, "time_remain");
            PollDetailState state5 = reporter.info;
            event.param(state5 != null ? state5.voteCount : null, "vote_cnt");
            // poll_details is the bracketed emote-id-to-votes list from getVoteDetails, the same
            // string the confirm and result-page events send.
            event.param(reporter.getVoteDetails(), "poll_details");
            PollDetailState state6 = reporter.info;
            event.param(state6 != null ? state6.userType : null, "user_type");
            event.report();
            // The dialog is built on the assem's host context, and both button listeners receive
            // this same assem.
            EmotePollInfoAssem emotePollInfoAssem = this.this_endPoll;
            // asks the anchor to confirm before the poll is ended
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(emotePollInfoAssem.getHostContext());
            builder.setTitle(R.string.v1c);
            builder.setPrimaryButton(R.string.v1a, new EndPollDialogPrimaryListener(emotePollInfoAssem));
            builder.setSecondaryButton(R.string.v1b, new EndPollDialogSecondaryListener(emotePollInfoAssem));
            // Together these flags let the user dismiss the dialog without choosing either button.
            builder.cancelable = true;
            builder.cancelOnTouchOutside = true;
            ViewUtils.showDialog(builder.build());
        }
    }
}
