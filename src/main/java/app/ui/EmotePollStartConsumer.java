/*
 * Handles a successful poll-create response in the start flow. It reads the poll id from the
 * nested response in the same way as EmotePollEditCreateConsumer. It reports the emotes returned
 * by ListUtils17.take with a limit of 3 from the stored options data, sends one log event, and
 * then runs the dismiss action. Unlike the edit flow, the option count and id string are never
 * null: with no options they are 0 and "[]".
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.start.vm.EmotePollStartVM;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.interaction.PollStartResponse;
import webcast.api.sub.EmotePollCreateResponse;
import webcast.api.sub.UserEmotePollOptionsResponse;

public final class EmotePollStartConsumer<T> implements Consumer2 {
    public final EmotePollStartVM viewModel;
    /**
     * Filled with a PollStartDismissAction by the constructor, which closes the start dialog.
     */
    public final Function0<Unit> dismissAction;

    public EmotePollStartConsumer(EmotePollStartVM emotePollStartVM, PollStartDismissAction pollStartDismissAction) {
        this.viewModel = emotePollStartVM;
        this.dismissAction = pollStartDismissAction;
    }

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("EmotePollStartVM@5506.create$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // The holder is read once; its options field is read again and null-checked before each
        // use.
        EmotePollOptionsHolder stateHolder = this.viewModel.getStateHolder();
        EmotePollCreateResponse.Data createData;
        PollStartResponse pollStartResponse;
        PollStartResponse.ResponseData responseData;
        long pollId;
        // A null response, data, resp or inner data each give poll id 0.
        if (baseResponse != null && (createData = (EmotePollCreateResponse.Data) baseResponse.data) != null
                && (pollStartResponse = createData.resp) != null && (responseData = pollStartResponse.data) != null) {
            pollId = responseData.pollId;
        } else {
            pollId = 0L;
        }
        Long valueOf = pollId;
        EmotePollState emotePollState = stateHolder.options;
        UserEmotePollOptionsResponse.Data optionsData;
        List<UserEmote> emotes;
        List take;
        int i;
        if (emotePollState != null && (optionsData = emotePollState.optionsData) != null && (emotes = optionsData.emotes) != null) {
            // The count is the size of the returned list, or 0 when that list or any earlier link
            // is null.
            take = ListUtils17.take(emotes, 3);
            if (take != null) {
                i = take.size();
            } else {
                i = 0;
            }
        } else {
            take = null;
            i = 0;
        }
        // Built from the same list as the count, so the two agree; emotes with ids 4 and 7 give
        // count 2 and "[4, 7]".
        ArrayList arrayList = new ArrayList<>();
        if (take != null) {
            for (UserEmote emote : (List<UserEmote>) take) {
                arrayList.add(Long.valueOf(emote.emoteId));
            }
        }
        LiveEventBuilder event = LiveEventFactory.createEvent("livesdk_anchor_emote_poll_start_successfully");
        EmotePollState emotePollState1 = stateHolder.options;
        Room ownerRoom;
        Long anchorId;
        if (emotePollState1 != null && (ownerRoom = emotePollState1.room) != null) {
            anchorId = ownerRoom.getOwnerUserId();
        } else {
            anchorId = null;
        }
        // Each putValue call takes the value first and the key second.
        event.putValue(anchorId, "anchor_id");
        EmotePollState emotePollState2 = stateHolder.options;
        Room room;
        Long roomId;
        if (emotePollState2 != null && (room = emotePollState2.room) != null) {
            roomId = room.getId();
        } else {
            roomId = null;
        }
        event.putValue(roomId, "room_id");
        event.putValue(valueOf, "poll_id");
        EmotePollState emotePollState3 = stateHolder.options;
        event.putValue(emotePollState3 != null ? emotePollState3.enterFrom : null, "enter_from");
        event.putValue(Integer.valueOf(i), "poll_emote_options_cnt");
        // An empty list gives "[]" here, never null.
        event.putValue(arrayList.toString(), "poll_emote_options_id_set");
        EmotePollState emotePollState4 = stateHolder.options;
        event.putValue(emotePollState4 != null ? emotePollState4.userType : null, "user_type");
        // The event is sent before the dialog is dismissed.
        event.send();
        this.dismissAction.invoke();
        TraceLogger.end("EmotePollStartVM@5506.create$1");
    }
}
