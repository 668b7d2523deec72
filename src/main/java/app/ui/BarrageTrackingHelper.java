/*
 * Builds and sends analytics events for barrage messages in a live room. Each static method reads
 * fields of a BarrageMessage, the room or the viewer's role from a DataChannel, and entry
 * parameters from EnterParams4. It maps them to labels or numbers, fills an EventLogBuilder from
 * LiveEventFactory and fires it with eventLogger. The class keeps no state of its own;
 * reportEnterOrUpgradeShow passes grade messages of types 8 and 10 on to
 * reportUserLevelBarrageShow. Several methods return early on null input, and two catch exceptions
 * so that a logging failure does not reach the caller.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.base.model.user.PrivilegeLogExtra;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.model.message.BarrageMessage;
import com.bytedance.android.livesdk.model.message.BarrageTypeEcomLiveParam;
import com.bytedance.android.livesdk.model.message.BarrageTypeGiftGalleryParam;
import com.bytedance.android.livesdk.model.message.BarrageTypeSubscribeGiftParam;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class BarrageTrackingHelper {
    /**
     * Logs only messages of type 100, and only when a channel is given. The message itself must be
     * non-null, because its msgType is read right after the channel check.
     */
    public static void reportActivityMessage(BarrageMessage message, DataChannel channel) {
        if (channel == null || message.msgType != 100) {
            return;
        }
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_activity_message");
        builder.setDataChannelLogs(channel);
        // In this class putValue takes the value first and the key second.
        builder.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
        // A missing or false UserIsAnchorChannel value labels the viewer "user".
        builder.putValue(Boolean.TRUE.equals(channel.get(UserIsAnchorChannel.class)) ? "anchor"
                : "user", "user_type");
        builder.putValue("show", "action_position");
        builder.putValue("barrageMessage", "message_type");
        builder.putValue(message.getMessageId(), "message_id");
        // Each privilege field falls back to an empty string when privilegeLogExtra is null, so
        // the event always carries all four keys.
        builder.putValue(message.privilegeLogExtra != null ? message.privilegeLogExtra
                .privilege_id : "", "privilege_id");
        builder.putValue(message.privilegeLogExtra != null ? message.privilegeLogExtra
                .privilege_order_id : "", "privilege_order_id");
        builder.putValue(message.privilegeLogExtra != null ? message.privilegeLogExtra
                .privilege_version : "", "privilege_version_id");
        builder.putValue(message.privilegeLogExtra != null ? message.privilegeLogExtra
                .data_version : "", "data_version_id");

        // Any positive displayConfig counts as strong display; zero or a negative value gives
        // "normal".
        builder.putValue(message.displayConfig > 0 ? "strong" : "normal", "show_type");
        builder.putValue(message.scene, "scene");
        builder.eventLogger();
    }

    /**
     * Maps msgType 4 to show type 1, 7 to 2 and any other type to 0. Gift source 2 becomes
     * "random" and 3 becomes "specific"; any other source, or a missing subscribeGiftParam, leaves
     * gift_type empty.
     */
    public static void reportSubscribeBarrageShow(BarrageMessage message,
            DataChannel dataChannel) {
        if (message == null || dataChannel == null) {
            return;
        }
        int mType = 0;
        if (message.msgType == 4) {
            mType = 1;
        } else if (message.msgType == 7) {
            mType = 2;
        }
        String giftType = "";
        if (message.subscribeGiftParam != null) {

            if (message.subscribeGiftParam.giftSource == 2) {
                giftType = "random";
            } else if (message.subscribeGiftParam.giftSource == 3) {
                giftType = "specific";
            }
        }


        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscribe_barrage_show");
        builder.setDataChannelLogs(dataChannel);
        builder.putValue(mType, "subscribe_show_type");
        // Strong display needs all three conditions: type 4, the strongDisplayEnabled flag and a
        // positive displayConfig. For example, type 7 with displayConfig 1 still logs "normal".
        builder.putValue((message.msgType == 4 && GradeBarrageUtils.strongDisplayEnabled
                        && message.displayConfig > 0) ? "strong" :
                        "normal",
                "show_type");
        builder.putValue(giftType, "gift_type");
        builder.eventLogger();
    }

    /**
     * Reads the JSON string stored under gift_sub_metrics in the message's event params. It then
     * logs the current user's role and the seconds since creation for the given stage. The outer
     * catch discards every failure, such as a null event, so in that case nothing is logged.
     */
    public static void reportSubMessageEvent(BarrageMessage barrageMessage,
            String stage) {
            if (barrageMessage == null) {
                return;
            }

        String senderId = "";
        String receiverId = "";
        String anchorId = "";
        String createTime = "";
        try {
            Map<String, String> params = barrageMessage.event.params;
            String metrics;
            try {
                // If reading the map throws, for example because params is null, metrics becomes
                // an empty string and the parse below runs on it.
                metrics = params.get("gift_sub_metrics");
            } catch (Exception ignored) {
                metrics = "";
            }
            // Any exception in this block is swallowed. Ids assigned before the failure keep their
            // values and later ones stay empty; for example, a failure on receiver_id leaves
            // receiverId, anchorId and createTime as empty strings.
            try {
                if (metrics != null) {
                    new JsonParser();
                    JsonObject pJson = JsonParser.parseString(metrics).getAsJsonObject();
                    senderId = pJson.LJJIIJ("sender_id").getAsString();
                    receiverId = pJson.LJJIIJ("receiver_id").getAsString();
                    anchorId = pJson.LJJIIJ("anchor_id").getAsString();
                    createTime = pJson.LJJIIJ("gift_sub_create_time").getAsString();
                }
            } catch (Exception ignored) {}


            String curUserId = Long.toString(UserService.getInstance().user().getCurrentUserId());
            // The first match wins, in the order sender, receiver, anchor. Long.toString never
            // returns an empty string, so empty ids never match and unparsed metrics give
            // "audience".
            String role = curUserId.equals(senderId) ? "sender"
                    : curUserId.equals(receiverId) ? "receiver"
                            : curUserId.equals(anchorId) ? "anchor"
                                    : "audience";

            // seconds elapsed since the gift subscription was created
            double timeCost = 0;
            if (createTime != null) {
                long createTimestamp = CastLongProtector.parseLong(createTime);

                // The current time in milliseconds is scaled to seconds before subtracting, so
                // createTime is read as seconds. For example, now at 5,000,000 ms and a creation
                // time of 4,900 give 100.0.
                timeCost = (double)(System.currentTimeMillis() * 0.001) - (double)createTimestamp;
            }


            EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_sub_message_event");
            // No DataChannel is passed in here, so the builder uses setChannelGlobals rather than
            // setDataChannelLogs.
            builder.setChannelGlobals();
            builder.putValue(role, "role");
            builder.putValue(barrageMessage.getMethodName(), "msg_type");
            builder.putDouble("time_cost", timeCost);
            builder.putValue(stage, "stage");
            builder.eventLogger();
        } catch (Exception ignored) {}
    }


    /**
     * Logs an event whose name comes from the message itself. Nothing is logged when the event is
     * null or its name is empty.
     */
    public static void reportBarrageEvent(BarrageMessage.BarrageEvent event, Room room) {
        if (event == null || TextUtils.isEmpty(event.eventName)) {
            return;
        }

        Map<String, String> params = null;
        // Copies the event's params, or starts from an empty map, so the puts below never change
        // event.params itself.
        if ((params = event.params) != null) {
            params = new HashMap<>(event.params);
        } else {
            params = new HashMap<>();
        }

        // put replaces any same-named key taken from the event, so these entry-context values and
        // anchor_id always win.
        params.put("enter_from_merge", EnterParams4.getEnterFromMerge());
        params.put("enter_method", EnterParams4.getEnterMethod());
        params.put("room_id", String.valueOf(EnterParams4.getRoomId()));
        if (room != null) {
            params.put("anchor_id", String.valueOf(room.getOwnerUserId()));
        }

        params.put("action_type", EnterParams4.getActionType());

        EventLogBuilder builder = LiveEventFactory.createEvent(event.eventName);
        builder.putAllParams(params);
        builder.eventLogger();
    }

    /**
     * Sends the same entry-context keys as reportBarrageEvent, plus barrage_type and user_type.
     * message must be non-null, while a null dataChannel only drops anchor_id and rules out the
     * anchor role.
     */
    public static void reportBarrageShow(BarrageMessage message, DataChannel dataChannel) {
        Map<String, String> params = new HashMap<>();
        Room room = ((dataChannel == null) ? null : (Room)dataChannel.get(RoomChannel.class));
        params.put("enter_from_merge", EnterParams4.getEnterFromMerge());
        params.put("enter_method", EnterParams4.getEnterMethod());
        params.put("room_id", String.valueOf(EnterParams4.getRoomId()));
        if (room != null) {
            params.put("anchor_id", String.valueOf(room.getOwnerUserId()));
        }

        params.put("action_type", EnterParams4.getActionType());

        // A non-empty entranceForm takes priority. Otherwise types 2 and 14 map to fixed buying
        // and bought labels, and any other type omits barrage_type.
        if (message.ecomLiveParam != null && !TextUtils.isEmpty(message.ecomLiveParam.entranceForm))  {
            params.put("barrage_type", message.ecomLiveParam.entranceForm);
        } else if (message.msgType == 2) {
            params.put("barrage_type", "ec_buying_barrage");
        } else if (message.msgType == 14) {
            params.put("barrage_type", "ec_bought_barrage");
        }

        boolean isAnchor = dataChannel != null && Boolean.TRUE.equals(dataChannel.get(UserIsAnchorChannel.class));
        boolean isAdmin = AdminChecker.isAdmin(dataChannel);
        // Anchor is checked before admin, so an anchor who also passes AdminChecker is logged as
        // "anchor" without a moderator_id.
        if (isAnchor) {
            params.put("user_type", "anchor");
        }
        else if (isAdmin) {
            params.put("user_type", "admin");
            params.put("moderator_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
        }
        else {
            params.put("user_type", "user");
        }


        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_barrage_show");
        builder.putAllParams(params);
        builder.eventLogger();
    }

    /**
     * Logs receipt of a gift gallery title-overtake announcement. It records how the current user
     * relates to the gift and which interaction modes IInteractService reports for the room.
     */
    public static void reportGiftGalleryAnnouncement(BarrageMessage message, DataChannel dataChannel) {
        IInteractService service = ServiceLocator26.get(IInteractService.class);
        long userId = UserService.getInstance().user().getCurrentUserId();
        String userType = service.getUserType(userId);
        // getUserType must return non-null here. Its "audience" value is renamed to "user", and
        // other values pass through unchanged.
        userType = userType.equals("audience") ? "user" : userType;
        String galleryInteractionType = "";
        if (message.giftGalleryParams != null) {
            // The recipient check comes first, so a user who is both recipient and sender is
            // logged as "gift_recipient". Any other user counts as "overtaken_gifter"; without
            // giftGalleryParams the value stays empty.
            galleryInteractionType =  (userId == message.giftGalleryParams.toUserId) ?
                    "gift_recipient" : ((userId == message.giftGalleryParams.fromUserId) ?
                    "title_gifter" : "overtaken_gifter");
        }


        boolean isMultiguest = service.isMultiGuest();
        boolean isCohost = service.isCohost();
        boolean isPk = service.isPk();
        // pk_id is 0 whenever isPk is false.
        long pkId = service.isPk() ? service.getPkId() : 0L;

        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_gift_gallery_announcement_receive");
        builder.setDataChannelLogs(dataChannel);
        builder.startEvent();
        builder.putValue(userType, "user_type");
        builder.putValue(galleryInteractionType, "gallery_interaction_type");
        builder.putValue("title_overtake", "msg_type");
        builder.putValue(message.galleryGiftId, "gift_id");
        builder.putValue(isMultiguest ? 1 : 0, "is_multiguest");
        builder.putValue(isCohost ? 1 : 0, "is_cohost");
        builder.putValue(isPk ? 1 : 0, "is_pk");
        builder.putValue(pkId, "pk_id");
        builder.eventLogger();
    }

    /**
     * Types 8 and 10 go to reportUserLevelBarrageShow with grade and privilege details. Types 9
     * and 11 are logged here as a sampled enter-room event, and any other type logs nothing.
     */
    public static void reportEnterOrUpgradeShow(BarrageMessage message, DataChannel dataChannel) {
        int event = message.msgType;
        switch (event) {
            case 8:
            case 10:
                try {
                    String privilegeType;
                    String privilegeScenario;
                    int newGrade;
                    int displayConfig;
                    long senderId;
                    privilegeType = GradeBarrageUtils.isFansLevelMessage(message) ? "fans_club_level" : "user_level";
                    int originalGrade = 0;
                    boolean hasGradeParam = GradeBarrageUtils.hasGradeParam(message);
                    // Sender id and displayConfig are read only when the grade param exists.
                    // Without it both are 0 and originalGrade stays 0.
                    if (hasGradeParam) {
                        originalGrade = GradeBarrageUtils.getCurrentGrade(message);
                        senderId = SafeNumberParser.parseLongOrZero(GradeBarrageUtils.getSenderId(message));
                        displayConfig = GradeBarrageUtils.getDisplayConfig(message);
                    } else {
                        senderId = 0;
                        displayConfig = 0;
                    }
                    // newGrade and barrageGrade also come from getCurrentGrade. Only originalGrade
                    // is forced to 0 when there is no grade param.
                    newGrade = GradeBarrageUtils.getCurrentGrade(message);
                    UpgradeInfo2 info = BarragePrivilegeTracker.getTrackingInfo(message);
                    // Tracking info, when present, replaces the type chosen above. Without it the
                    // scenario is an empty string.
                    if (info != null) {
                        privilegeType = info.privilegeType;
                        privilegeScenario = info.privilegeScenario;
                    } else {
                        privilegeScenario = "";
                    }
                    int barrageGrade = GradeBarrageUtils.getCurrentGrade(message);
                    // Milliseconds between receipt and display; for example, a receiveTime of
                    // 1,000 with now at 1,250 gives 250.
                    long duration = System.currentTimeMillis() - message.receiveTime;
                    // originalGrade fills the barrageGrade parameter, which is logged as
                    // user_level. newGrade is logged as fans_club_level and barrageGrade as
                    // barrage_grade.
                    reportUserLevelBarrageShow(
                            dataChannel,
                            senderId,
                            originalGrade,
                            "enter",
                            message.isLocalInsertMsg,
                            displayConfig,
                            privilegeType,
                            message.getMessageId(),
                            newGrade,
                            barrageGrade,
                            privilegeScenario,
                            duration
                    );
                    return;
                } catch (Exception e) {
                    ErrorReporter18.report("sendUpgradeMsgShow log failed", e);
                    return;
                }
            case 9:
            case 11:
                Room e = dataChannel == null ? null : (Room)dataChannel.get(RoomChannel.class);



                HashMap<String, Object> params = new HashMap<>();
                String fromUserId = "";
                // The value -1 marks a level that was not read.
                int userLevel = -1;
                int fansLevel = -1;
                long anchorId = 0L;
                anchorId = e != null ? e.getOwnerUserId() : 0L;
                if (GradeBarrageUtils.hasGradeParam(message)) {
                    fromUserId = GradeBarrageUtils.getSenderId(message);
                    userLevel = GradeBarrageUtils.getCurrentGrade(message);
                    fansLevel = GradeBarrageUtils.getCurrentGrade(message);
                }

                String privilegeType = "";
                // Type 9 adds user_level only when a grade param supplied a level. Type 11 always
                // adds fans_club_level, which is -1 when there is no grade param.
                if (message.msgType == 9 && userLevel > -1) {
                    privilegeType = "user_level";
                    params.put("user_level", (long)userLevel);
                } else if (message.msgType == 11) {
                    privilegeType = "fans_club_level";
                    params.put("fans_club_level", (long)fansLevel);
                }

                String userId = String.valueOf(UserService.getInstance().user().getCurrentUserId());
                // is_own_send compares the current user with the message's sender id. show_from
                // uses fromUserId instead, which stays empty without a grade param, so the value
                // then falls to the anchor or audience case.
                int isOwnSend = userId.equals(GradeBarrageUtils.getSenderId(message)) ? 1 : 0;
                String showFrom = userId.equals(fromUserId) ? "self" : (
                        String.valueOf(anchorId).equals(userId) ? "anchor_to_audience" :
                                "audience_to_audience"
                );

                params.put("anchor_id", anchorId);
                // Sampled at the rate given by the SAMPLE_10 setting.
                EventLogBuilder builder = LiveEventFactory.createSampledEvent(
                        "livesdk_enter_room_message", LiveLogSampleConfigSetting.getSAMPLE_10()
                );
                builder.setDataChannelLogs(dataChannel);
                builder.putValue(EnterParams4.getRoomId(), "room_id");
                builder.putValue(userId, "user_id");
                builder.putValue(fromUserId, "from_user_id");
                builder.putValue(privilegeType, "privilege_type");
                builder.putValue(message.isLocalInsertMsg ? 1 : 0, "is_fake_message");
                builder.putValue(isOwnSend, "is_own_send");
                builder.putValue(showFrom, "show_from");
                // Locally inserted messages report -1 instead of a real message id.
                builder.putValue(message.isLocalInsertMsg ? -1L : message.getMessageId(),
                        "message_id");
                builder.putMapEntries(params);
                builder.eventLogger();
                return;
        }
    }

    /**
     * Logs only messages that GradeBarrageUtils treats as special display, and only when a channel
     * is given.
     */
    public static void reportSubscribeBarrageRealShow(BarrageMessage message, DataChannel dc,
            boolean isStrong, boolean isDelayed) {
        if (dc == null || !GradeBarrageUtils.isSpecialDisplayMessage(message)) {
            return;
        }

        int showType;
        // Strong gives 2; otherwise not delayed gives 1 and delayed gives 0. The value is sent as
        // a string.
        if (isStrong) {
            showType = 2;
        } else if (!isDelayed) {
            showType = 1;
        } else {
            showType = 0;
        }

        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscribe_barrage_show_real_show");
        builder.setDataChannelLogs(dc);
        builder.setDataChannelLogs(dc);
        builder.putValue(String.valueOf(showType), "show_type");
        builder.eventLogger();
    }

    /**
     * Logs a sampled display event for a level barrage. The anchor id is 0 when the channel or its
     * room is missing.
     */
    public static void reportUserLevelBarrageShow(DataChannel dc, long userId, int barrageGrade,
                                                  String barrageShowFrom,
            boolean isFakeMessage, int displayConfig, String privilegeType, long msgId, int newGrade,
            int grade, String privilegeScenario, long duration) {
        long anchorId = 0;
        Room e = null;
        if (dc != null && (e = (Room) dc.get(RoomChannel.class)) != null) {
            anchorId = e.getOwnerUserId();
        }


        HashMap<String, Long> params = new HashMap<>();
        // display_config is added only when it is positive, so zero or negative values leave the
        // key out.
        if (displayConfig > 0) {
            params.put("display_config", Long.valueOf(displayConfig));
        }
        // is_own_send is 1 only when userId, the sender id, equals the current user's id.
        int isOwnSend = UserService.getInstance().user().getCurrentUserId() == userId ? 1 : 0;
        String userType = anchorId == userId ? "anchor" : "user";

        EventLogBuilder builder = LiveEventFactory.createSampledEvent(
                "livesdk_user_level_barrage_show", LiveLogSampleConfigSetting.getSAMPLE_10()
        );
        builder.setDataChannelLogs(dc);
        builder.putValue(EnterParams4.getRoomId(), "room_id");
        builder.putValue(anchorId, "anchor_id");
        builder.putValue(userId, "user_id");
        builder.putValue(barrageShowFrom, "message_position");
        builder.putValue(isOwnSend, "is_own_send");
        builder.putValue(isFakeMessage ? 1 : 0, "is_fake_message");
        builder.putValue(barrageGrade, "user_level");
        builder.putValue(privilegeType, "privilege_type");
        // A fake, locally inserted message reports -1 instead of msgId.
        builder.putValue(isFakeMessage ? -1L : msgId, "message_id");
        builder.putValue(userType, "user_type");
        builder.putValue(grade, "barrage_grade");
        builder.putValue(privilegeScenario, "privilege_scenario");
        builder.putValue(duration, "duration");
        builder.putValue(newGrade, "fans_club_level");
        builder.putMapEntries(params);

        builder.eventLogger();
    }
}
