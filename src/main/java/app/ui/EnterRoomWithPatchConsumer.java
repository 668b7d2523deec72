/*
 * Builds the entered room from a server patch and delivers it. Under a shared lock it takes the
 * locally known room, or parses stored room JSON, and decodes the response's room bytes onto it,
 * limited to the listed diff field indexes. The result, which may be null, replaces the response's
 * data. When a handler is present, the same delivery steps as EnterRoomConsumer follow: a duration
 * event, message 4 posted to the handler, a result log carrying the patch mode, and request stats.
 * No background cache refresh is started here.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.bl.enterroomboost.EnterRoomUpdateManager;
import com.bytedance.android.livesdk.chatroom.model.EnterRoomExtra;
import com.bytedance.android.livesdk.comp.api.network.INetworkService;
import com.bytedance.android.livesdk.dataChannel.FastScrollBooleanData;
import com.bytedance.android.livesdk.dataChannel.FirstFrameShowData;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveKeyApiOpt;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveRoomEnterMessageOptExp;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class EnterRoomWithPatchConsumer implements ValueConsumer {
    public final RoomManager manager;
    public final long roomId;
    /**
     * Source of the base room: its status, room object and room JSON decide what the patch is
     * applied to.
     */
    public final RoomFetchState roomState;
    public final Handler handler;
    public final long startTime;
    public final String eventBelong;
    public final String enterFromMerge;
    public final String enterMethod;
    public final HashMap extraParams;
    public final String enterExtra;

    public EnterRoomWithPatchConsumer(RoomManager manager, long roomId, RoomFetchState roomState, Handler handler, long startTime, String eventBelong, String enterFromMerge, String enterMethod, HashMap extraParams, String enterExtra) {
        super();
        this.manager = manager;
        this.roomId = roomId;
        this.roomState = roomState;
        this.handler = handler;
        this.startTime = startTime;
        this.eventBelong = eventBelong;
        this.enterFromMerge = enterFromMerge;
        this.enterMethod = enterMethod;
        this.extraParams = extraParams;
        this.enterExtra = enterExtra;
    }

    @Override
    public final void accept(Object param) {
        long roomId_ = this.roomId;
        RoomFetchState roomState_ = this.roomState;
        Handler handler_ = this.handler;
        long startTime_ = this.startTime;
        String eventBelong_ = this.eventBelong;
        String enterFromMerge_ = this.enterFromMerge;
        String enterMethod_ = this.enterMethod;
        HashMap extraParams_ = this.extraParams;
        String enterExtra_ = this.enterExtra;
        BaseResponse response = (BaseResponse) param;
        TraceLogger.begin("RoomManager@6c79.enterRoomWithPatch$2L");
        // The extra is required: it is cast to EnterRoomExtra and read at once, before any other
        // step.
        EnterRoomExtra enterRoomExtra = (EnterRoomExtra) response.extra;
        byte[] data = enterRoomExtra.roomData;
        // Mode 2 when patch bytes are present and non-empty, otherwise 1; it is passed on to
        // logEnterResult.
        int patchMode = data != null && data.length != 0 ? 2 : 1;
        // Indexes of the fields the patch covers; when null, the decode receives a null field
        // list.
        List<Long> diffFields = enterRoomExtra.roomDiffFieldsIndex;
        // Key used to record a failed patch for this room.
        String roomIdText = String.valueOf(roomId_);
        Room room = null;
        // The lock object belongs to EnterRoomUpdateManager; choosing and patching the base room
        // all happen while holding it.
        synchronized (EnterRoomUpdateManager.LOCK) {
            // Status 2 means the stored room is used as is and the patch bytes are ignored.
            if (roomState_.status == 2) {
                room = roomState_.room;
            } else {
                // Starts from the stored room object; the JSON is parsed only when that object is
                // null.
                ValueBox valueBox = new ValueBox<>();
                valueBox.element = roomState_.room;
                if (valueBox.element == null && roomState_.roomJson != null) {
                    try {
                        valueBox.element = GsonHolder3.get().fromJson(roomState_.roomJson, Room.class);
                    } catch (Exception ignored) {
                        // an unreadable cached room counts as missing
                    }
                }
                // With no base room, room stays null and the response ends up with null data.
                if (valueBox.element != null) {
                    if (data != null && data.length != 0) {
                        // Apply the server's diff onto the locally known room
                        ProtoReader3 reader = new ProtoReader3();
                        ValueBinder2 protoAdapter = ServiceLocator26.getService(INetworkService.class).getProtoAdapter(Room.class);
                        // If no adapter is available, the patch is skipped and room stays null.
                        if (protoAdapter != null) {
                            try {
                                ArrayList fields = null;
                                if (diffFields != null) {
                                    // The helper's value only sets the initial capacity, and every
                                    // index is still added; the int cast keeps only the low 32
                                    // bits of each long.
                                    ArrayList indexes = new ArrayList<>(CollectionUtils2.sizeOrDefault(diffFields, 10));
                                    for (Number number : diffFields) {
                                        indexes.add(Integer.valueOf((int) number.longValue()));
                                    }
                                    fields = indexes;
                                }
                                reader.setInput(new ByteArrayInput(data));
                                // room is read from the box after decoding, so the result is the
                                // base object as decode leaves it.
                                protoAdapter.decode(reader, valueBox.element, fields);
                                room = (Room) valueBox.element;
                            } catch (Exception ignored) {
                                // A failed decode is recorded against this room id and leaves room
                                // null.
                                EnterRoomUpdateManager.failureRecorder.record(roomIdText);
                            }
                        }
                    } else {
                        // Missing or empty patch bytes: the base room is used unchanged.
                        room = (Room) valueBox.element;
                    }
                }
            }
        }
        // Overwrites the data the server sent with the built room, which can be null.
        response.data = room;
        // Without a handler the room is only stored in the response; nothing is delivered or
        // logged.
        if (handler_ != null) {
            EventTracker8.markStage(roomId_, "live_room_enter_end");
            RoomEnterInfo roomEnterInfo = new RoomEnterInfo();
            Room room2 = (Room) response.data;
            roomEnterInfo.room = room2;
            // A null room reports "0" for both flags; withoutStream becomes "1" only for a room
            // with no stream URL.
            String withoutStream = "0";
            String hasCommerceGoods = "0";
            if (room2 != null) {
                if (room2.getStreamUrl() == null) {
                    withoutStream = "1";
                }
                hasCommerceGoods = roomEnterInfo.room.hasCommerceGoods ? "1" : "0";
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Example: a startTime of 2000 and a current time of 2600 give a duration of 600.
            long duration = currentTimeMillis - startTime_;
            long uptimeMillis = SystemClock.uptimeMillis();
            EventLogBuilder eventLogBuilder = LiveEventFactory.create("livesdk_room_enter_interface_duration", LiveLogSampleConfigSetting.getSAMPLE_0());
            eventLogBuilder.setEventBelong(eventBelong_);
            eventLogBuilder.putValue(enterFromMerge_, "enter_from_merge");
            eventLogBuilder.putValue(enterMethod_, "enter_method");
            eventLogBuilder.putValue("1", "status");
            eventLogBuilder.putValue(roomId_, "room_id");
            eventLogBuilder.putValue("0", "request_without_stream");
            eventLogBuilder.putValue(withoutStream, "response_without_stream");
            eventLogBuilder.putValue(String.valueOf(duration), "duration");
            Room enteredRoom = roomEnterInfo.room;
            if (enteredRoom != null && enteredRoom.getStreamType() != null) {
                eventLogBuilder.setLiveType(roomEnterInfo.room.getStreamType().logStreamingType);
            }
            // Events on the reduction list get the feed store's log fields and are dispatched and
            // reported; other events take the channel globals and are submitted.
            if (BuriedFieldReductionSetting.INSTANCE.isBuriedField(eventLogBuilder.getEventName())) {
                FeedRoomStore feedRoomStore = FeedRoomStore.INSTANCE;
                eventLogBuilder.putValue(FeedRoomStore.getLogPb(), "log_pb");
                eventLogBuilder.putValue(FeedRoomStore.getRequestId(), "request_id");
                eventLogBuilder.putValue(feedRoomStore.getLiveType(), "live_type");
                eventLogBuilder.putValue(FeedRoomStore.getActionType(), "action_type");
                eventLogBuilder.dispatchEvent();
                eventLogBuilder.reportEvent();
            } else {
                eventLogBuilder.setChannelGlobals();
                eventLogBuilder.submit();
            }
            roomEnterInfo.extra = (EnterRoomExtra) response.extra;
            Room infoRoom = roomEnterInfo.room;
            if (infoRoom != null) {
                // extra is non-null here because its roomData was read at the start, so only the
                // room is checked; integer division turns 1234567 into 1234.
                infoRoom.nowTime = roomEnterInfo.extra.now / 1000L;
            }
            // what 4: room enter finished
            Message msg = handler_.obtainMessage(4);
            msg.obj = roomEnterInfo;
            DataChannelGlobal dataChannel = DataChannelGlobal.INSTANCE;
            Boolean fastScroll = (Boolean) dataChannel.getData(FastScrollBooleanData.class);
            boolean sendAtFront = false;
            // The message jumps the queue when the main-first option is on and the fast-scroll
            // flag is present and false.
            if (LiveKeyApiOpt.isEnableMainFirstOpt() && fastScroll != null && !fastScroll) {
                sendAtFront = true;
            }
            // Under the experiment, a request id also allows queue-jumping when the shown first
            // frame's key equals requestId_roomId and its flag is true.
            if (LiveRoomEnterMessageOptExp.isEnable()) {
                Pair pair = (Pair) dataChannel.getData(FirstFrameShowData.class);
                String requestId = (String) extraParams_.get("room_enter_request_id");
                if (!TextUtils.isEmpty(requestId)) {
                    if (!sendAtFront) {
                        // Only jump the queue once the first frame of this very request is shown
                        if (pair == null || !Objects.equals(pair.getFirst(), StringBuilderUtils.release(StringBuilderUtils.obtain().append(requestId).append("_").append(roomId_))) || !((Boolean) pair.getSecond()).booleanValue()) {
                            ViewUtils5.sendMessage(handler_, msg);
                        } else {
                            ViewUtils5.sendMessageAtFront(handler_, msg);
                        }
                    } else {
                        ViewUtils5.sendMessageAtFront(handler_, msg);
                    }
                } else {
                    if (sendAtFront) {
                        ViewUtils5.sendMessageAtFront(handler_, msg);
                    } else {
                        ViewUtils5.sendMessage(handler_, msg);
                    }
                }
            } else {
                if (sendAtFront) {
                    ViewUtils5.sendMessageAtFront(handler_, msg);
                } else {
                    ViewUtils5.sendMessage(handler_, msg);
                }
            }
            EventTracker8.endTracking(roomId_);
            // Outcome code 0 with the patch mode, where the plain enter path passes its status and
            // 0.
            RoomManager.logEnterResult(0, patchMode, roomId_, duration, roomEnterInfo, enterExtra_);
            // Stats are reported only when request info is present; the log id is also kept in
            // RoomEnterState.
            if (response.requestInfo != null) {
                EnterRoomRequestBuilder builder = new EnterRoomRequestBuilder();
                builder.eventBelong = eventBelong_;
                builder.enterFromMerge = enterFromMerge_;
                builder.enterMethod = enterMethod_;
                builder.logId = response.logId;
                builder.path = "/webcast/room/enter/";
                builder.hasCommerceGoods = hasCommerceGoods;
                EnterRoomRequest request = builder.build();
                RoomEnterState.logId = response.logId;
                RoomStatsReporter.report(startTime_, currentTimeMillis, uptimeMillis, request, response.requestInfo, response.trace);
            }
        }
        // Closes the trace section on both the handler and the no-handler path.
        TraceLogger.end("RoomManager@6c79.enterRoomWithPatch$2L");
    }
}
