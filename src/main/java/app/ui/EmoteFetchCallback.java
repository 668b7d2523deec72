/*
 * Handles an emote poll options response for EmotePollStartVM. It stores the response data, logs a
 * settings-panel show event that describes up to three emote options, updates the VM state and the
 * adapter when emotes are present, and then runs the supplied callback. The callback passed in is
 * a PollStartHideHandler, so it runs after the adapter has been refreshed. TraceLogger begin and
 * end calls bracket the handler under one label.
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

import webcast.api.sub.UserEmotePollOptionsResponse;

public final class EmoteFetchCallback<T> implements Consumer2 {
    public final EmotePollStartVM vm;
    /**
     * The callback runs at the end of every accept call, including when the response carries no
     * emotes.
     */
    public final Function0<Unit> callback;

    public EmoteFetchCallback(EmotePollStartVM emotePollStartVM, PollStartHideHandler pollStartHideHandler) {
        this.vm = emotePollStartVM;
        this.callback = pollStartHideHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollStartVM@5506.fetchEmoteData$1");
        // The argument must be a BaseResponse whose data is a UserEmotePollOptionsResponse.Data or
        // null, because any other type fails the casts.
        BaseResponse baseResponse = (BaseResponse) obj;
        EmotePollState source = this.vm.getSource();
        // The data is copied into the VM's source state only when that state exists, and the rest
        // of the handler runs either way.
        if (source != null) {
            source.responseData = (UserEmotePollOptionsResponse.Data) baseResponse.data;
        }
        EmotePollStartVM emotePollStartVM = this.vm;
        UserEmotePollOptionsResponse.Data data = (UserEmotePollOptionsResponse.Data) baseResponse.data;
        String str = null;
        List<UserEmote> emotes;
        if (data != null) {
            emotes = data.emotes;
        } else {
            emotes = null;
        }
        EmotePollOptionsHolder stateHolder = emotePollStartVM.getStateHolder();
        List dataList;
        int size;
        // Null data or null emotes give a null option list, size 0 and an empty id set "[]" in the
        // event.
        if (emotes != null) {
            // dataList is whatever ListUtils17.take(emotes, 3) returns, and its size is what the
            // event logs as the option count.
            dataList = ListUtils17.take(emotes, 3);
            if (dataList != null) {
                size = dataList.size();
            } else {
                size = 0;
            }
        } else {
            dataList = null;
            size = 0;
        }
        // Collects the emote id of each entry in dataList, so ids 11, 12 and 13 are logged as the
        // string "[11, 12, 13]".
        ArrayList arrayList2 = new ArrayList<>();
        if (dataList != null) {
            for (UserEmote userEmote : (List<UserEmote>) dataList) {
                arrayList2.add(Long.valueOf(userEmote.emoteId));
            }
        }
        EventLogBuilder eventLogBuilder = EventLogFactory.create("livesdk_anchor_emote_poll_settings_panel_show");
        EmotePollState emotePollState = stateHolder.options;
        Room room;
        Long anchorId;
        // anchor_id, room_id, enter_from and user_type each fall back to null when the state
        // holder has no options, and the first two also do when there is no room.
        if (emotePollState != null && (room = emotePollState.room) != null) {
            anchorId = room.getOwnerUserId();
        } else {
            anchorId = null;
        }
        eventLogBuilder.putValue(anchorId, "anchor_id");
        emotePollState = stateHolder.options;
        Room room2;
        Long roomId;
        if (emotePollState != null && (room2 = emotePollState.room) != null) {
            roomId = room2.getId();
        } else {
            roomId = null;
        }
        eventLogBuilder.putValue(roomId, "room_id");
        emotePollState = stateHolder.options;
        eventLogBuilder.putValue(emotePollState != null ? emotePollState.enterFrom : null, "enter_from");
        eventLogBuilder.putValue(size, "poll_emote_options_cnt");
        eventLogBuilder.putValue(arrayList2.toString(), "poll_emote_options_id_set");
        EmotePollState emotePollState2 = stateHolder.options;
        eventLogBuilder.putValue(emotePollState2 != null ? emotePollState2.userType : str, "user_type");
        eventLogBuilder.send();
        if (emotes != null) {
            // The threshold checks the full emotes list, not the truncated one: a single emote
            // picks EmoteStateCopyFirst and leaves the adapter alone, while two or more pick
            // EmoteStateCopySecond.
            if (emotes.size() < 2) {
                emotePollStartVM.setState(new EmoteStateCopyFirst());
            } else {
                emotePollStartVM.setState(new EmoteStateCopySecond());
                EmotePollOptionAdapterBase recyclerAdapter = emotePollStartVM.adapter;
                if (recyclerAdapter != null) {
                    ArrayList<PollOptionItem> items = recyclerAdapter.items;
                    if (items != null) {
                        // The old items are cleared before the refill, so options from an earlier
                        // fetch do not remain alongside the new ones.
                        items.clear();
                    }
                }
                // The items are rebuilt from ListUtils17.take(emotes, 3) as one EmoteOptionItem
                // per emote, and then the adapter is told its whole data set changed. A null
                // adapter skips the clearing, the adding and the refresh.
                for (UserEmote userEmote2 : ListUtils17.take(emotes, 3)) {
                    EmotePollOptionAdapterBase recyclerAdapter2 = emotePollStartVM.adapter;
                    if (recyclerAdapter2 != null) {
                        ArrayList<PollOptionItem> dataList2 = recyclerAdapter2.items;
                        if (dataList2 != null) {
                            dataList2.add(new EmoteOptionItem(userEmote2));
                        }
                    }
                }
                RecyclerAdapter recyclerAdapter3 = emotePollStartVM.adapter;
                if (recyclerAdapter3 != null) {
                    recyclerAdapter3.notifyDataSetChanged();
                }
            }
        }
        this.callback.invoke();
        TraceLogger.end("EmotePollStartVM@5506.fetchEmoteData$1");
    }
}
