/*
 * Handles a successful poll-create response in the edit flow. It reads the poll id from the nested
 * response, and reads room, entry source, user type and selected emote ids from the view model's
 * lazily created state holder. It sends one log event with these values and then runs the
 * completion callback. Each link of the nested response and state is null-checked, so missing data
 * produces 0 or null values instead of an exception.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.vm.EmotePollEditVM;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.interaction.PollStartResponse;
import webcast.api.sub.EmotePollCreateResponse;

public final class EmotePollEditCreateConsumer<T> implements Consumer2 {
    public final EmotePollEditVM viewModel;
    /**
     * Runs after the event is sent; the constructor fills it with an EmotePollEditResetAction.
     */
    public final Function0<Unit> onCreated;

    public EmotePollEditCreateConsumer(EmotePollEditVM emotePollEditVM, EmotePollEditResetAction resetAction) {
        this.viewModel = emotePollEditVM;
        this.onCreated = resetAction;
    }

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("EmotePollEditVM@dffb.create$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        // getValue creates or returns the holder; its state is read again before each field below,
        // each read guarded against null.
        EmotePollEditStateHolder emotePollEditStateHolder = (EmotePollEditStateHolder) this.viewModel.repositoryLazy.getValue();
        EmotePollCreateResponse.Data createData;
        PollStartResponse pollStartResponse;
        PollStartResponse.ResponseData responseData;
        long pollId;
        // Walks response.data.resp.data; a null at any link, including a null response, gives poll
        // id 0.
        if (baseResponse != null && (createData = (EmotePollCreateResponse.Data) baseResponse.data) != null
                && (pollStartResponse = createData.resp) != null && (responseData = pollStartResponse.data) != null) {
            pollId = responseData.pollId;
        } else {
            pollId = 0L;
        }
        Long valueOf = pollId;
        EmotePollState emotePollState = emotePollEditStateHolder.state;
        // Read once and used for both the option count and the id-set string.
        ArrayList<Long> arrayList = emotePollState != null ? emotePollState.selectedEmoteIds : null;
        LiveEventBuilder event = LiveEventFactory.createEvent("livesdk_anchor_emote_poll_start_successfully");
        EmotePollState emotePollState1 = emotePollEditStateHolder.state;
        Room ownerRoom;
        Long anchorId;
        if (emotePollState1 != null && (ownerRoom = emotePollState1.room) != null) {
            anchorId = ownerRoom.getOwnerUserId();
        } else {
            anchorId = null;
        }
        // Each putValue call takes the value first and the key second.
        event.putValue(anchorId, "anchor_id");
        EmotePollState emotePollState2 = emotePollEditStateHolder.state;
        Room room;
        Long roomId;
        if (emotePollState2 != null && (room = emotePollState2.room) != null) {
            roomId = room.getId();
        } else {
            roomId = null;
        }
        event.putValue(roomId, "room_id");
        event.putValue(valueOf, "poll_id");
        EmotePollState emotePollState3 = emotePollEditStateHolder.state;
        event.putValue(emotePollState3 != null ? emotePollState3.enterFrom : null, "enter_from");
        // For selected ids [11, 22] the count is 2 and the set string is "[11, 22]" from
        // ArrayList.toString; with no state both values are null.
        event.putValue(arrayList != null ? Integer.valueOf(arrayList.size()) : null, "poll_emote_options_cnt");
        event.putValue(arrayList != null ? arrayList.toString() : null, "poll_emote_options_id_set");
        EmotePollState emotePollState4 = emotePollEditStateHolder.state;
        event.putValue(emotePollState4 != null ? emotePollState4.userType : null, "user_type");
        // The event is sent before the callback runs, so it is logged even if the callback fails.
        event.send();
        this.onCreated.invoke();
        TraceLogger.end("EmotePollEditVM@dffb.create$1");
    }
}
