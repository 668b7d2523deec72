/*
 * Turns link-mic group callbacks into analytics events, one per stage (request, success and
 * failure) of inviting, applying, replying, cancelling and leaving. Each handler creates a fresh
 * LogEventBuilder and fills it from four places: the callback data, optional extras maps and
 * runtime singletons such as the room info and link manager. It then sends the builder under a
 * fixed event name. Every extras value is read with an exact type check and falls back to 0, the
 * empty string or false. Reply handlers receive no extras of their own, so they read the static
 * replyExtras or permitExtras maps. The two request handlers stamp request_timestamp into a
 * HashMap extras, and the matching success handler reports that value when it gets the same map.
 */
package app.ui;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no instance fields. Every call builds and sends its own builder, so the only state shared
 * between calls is the two static extras maps and the external runtime objects each handler
 * queries at send time.
 */
public final class CohostInviteLogger implements GroupEventListener {
    /**
     * Shared instance for registering as a listener. No constructor is declared, so the implicit
     * public one exists, but any instance behaves the same because everything it reads is static
     * or external.
     */
    public static final CohostInviteLogger INSTANCE = new CohostInviteLogger();
    /**
     * Extras used by the handlers that take ReplyGroupData: the invite replies. The map is read at
     * call time and never copied, so the values logged are those in whatever map is assigned when
     * the callback fires. Null makes every lookup fall back to its default.
     */
    public static Map<String, ? extends Object> replyExtras;
    /**
     * Extras used by the handlers that take ReplyInviteGroupData: the apply replies and
     * onReplyInviteEnd. Like replyExtras, it is read live, and a null map yields show_timestamp 0,
     * layout mode 0 and is_turn_off false.
     */
    public static Map<String, ? extends Object> permitExtras;

    /**
     * Resolves the raw request source type through ModeResolver2. The invite handlers read the
     * type field of the result directly, so they need a non-null InviteType2 for any sourceType
     * they receive.
     */
    public static InviteType2 toSourceType(int sourceType) {
        return ModeResolver2.resolve(sourceType);
    }

    /**
     * Sends accept_apply_request, built from permitExtras, the rival id and the live room's
     * quick-pairing flag. Both extras reads require the exact boxed type, so a show_timestamp
     * stored as an Integer rather than a Long is ignored and stays 0.
     */
    @Override
    public final void onReplyInviteEnd(ReplyInviteGroupData data) {
        long showTimestamp = 0;
        if (permitExtras != null) {
            Object showTimestampObj = permitExtras.get("show_timestamp");
            if (showTimestampObj instanceof Long) {
                Long showTimestampLong = (Long) showTimestampObj;
                if (showTimestampLong != null) {
                    showTimestamp = showTimestampLong;
                }
            }
        }
        int layoutMode = 0;
        if (permitExtras != null) {
            Object layoutModeObj = permitExtras.get("cohost_layout_mode");
            if (layoutModeObj instanceof Integer) {
                Integer layModeInteger = (Integer) layoutModeObj;
                if (layModeInteger != null) {
                    layoutMode = layModeInteger;
                }
            }
        }
        // The builder is created only after both extras values are resolved, so a missing or
        // mistyped entry never stops the event; it only changes the logged numbers.
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        long now = SystemClock.uptimeMillis();
        // Elapsed uptime milliseconds since the prompt was shown. For example, show_timestamp
        // 10_000 and uptime 12_500 give 2_500. With no stored timestamp the subtraction is from 0
        // and logs the whole uptime since boot, so the stored value must come from
        // SystemClock.uptimeMillis for the difference to mean anything.
        long decideDuration = now - showTimestamp;
        BaseLogEvent.putParam(builder.eventParams, "decide_duration", decideDuration, true);

        // Quick pairing is read from the live room at send time, not from extras. It is logged as
        // the string "1" or "0" rather than as a boolean or an int.
        boolean isQuickPairing = LinkMicDeviceRegistry.getLiveMatchHelper().getRoomInfo().isQuickPairing();
        String quickMatch = isQuickPairing ? "1" : "0";
        BaseLogEvent.putParam(builder.eventParams, "is_quick_pairing_waiting", quickMatch, true);
        // addParam takes the value first and the key second, the reverse of putParam, which takes
        // the target map, then the key, then the value.
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        builder.addSourceTag(null);
        builder.send("accept_apply_request");
    }

    /**
     * Sends leave_request. The duration runs from LinkMicRuntimeState.linkMicStartTime to now in
     * uptime milliseconds, so that start time must be recorded with the same clock; an unset start
     * of 0 logs the full uptime.
     */
    @Override
    public final void onGroupChanged(LeaveGroupData data) {
        LogEventBuilder builder = new LogEventBuilder();

        String leaveSource = data.leaveSource;
        // A null leaveSource becomes the empty string before toReasonCode and the leave_source
        // field both see it, so the reason code and the raw source always come from the same
        // value.
        if (leaveSource == null) {
            leaveSource = "";
        }
        String eventSource = data.source;
        long firstRequestTime = LinkMicRuntimeState.linkMicStartTime;
        long now = SystemClock.uptimeMillis();
        long duration = now - firstRequestTime;

        // Duration is written to metricParams, not eventParams, unlike every other field in this
        // handler.
        BaseLogEvent.putParam(builder.metricParams, "duration", duration, true);
        builder.addParam(LogEventBuilder.toReasonCode(leaveSource), "reason", true);
        // not_suggest_uid is always sent as an empty string here.
        BaseLogEvent.putParam(builder.eventParams, "not_suggest_uid", "", true);
        BaseLogEvent.putParam(builder.eventParams, "source", eventSource, true);
        BaseLogEvent.putParam(builder.eventParams, "leave_source", leaveSource, true);
        builder.send("leave_request");
    }

    /**
     * Computes the same duration, reason and source fields as onGroupChanged. It differs in
     * sending leave_succeed and in logging the given logId where that handler logs an empty
     * not_suggest_uid.
     */
    @Override
    public final void onPermitGroupEvent(LeaveGroupData data, String logId) {
        LogEventBuilder builder = new LogEventBuilder();

        String leaveSource = data.leaveSource;
        if (leaveSource == null) {
            leaveSource = "";
        }
        String eventSource = data.source;
        long firstRequestTime = LinkMicRuntimeState.linkMicStartTime;
        long now = SystemClock.uptimeMillis();
        long duration = now - firstRequestTime;

        BaseLogEvent.putParam(builder.metricParams, "duration", duration, true);
        builder.addParam(LogEventBuilder.toReasonCode(leaveSource), "reason", true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        BaseLogEvent.putParam(builder.eventParams, "source", eventSource, true);
        BaseLogEvent.putParam(builder.eventParams, "leave_source", leaveSource, true);
        builder.send("leave_succeed");
    }

    /**
     * Sends invite_request. As a side effect it writes request_timestamp into data.extras, which
     * onInviteSucceed later reads back as invite_request_time when it receives the same map.
     */
    @Override
    public final void onInviteRequest(InviteGroupData data) {
        long rivalUid = data.rivalUserId;
        InviteType2 inviteType = toSourceType(data.request.sourceType);
        String sourceName = InviteSources.nameOf(inviteType);
        Map<String, Object> extras = data.extras;
        Object layoutModeObj = null;
        Object sessionId;
        if (extras != null) {
            sessionId = extras.get("session_id");
        } else {
            sessionId = null;
        }
        // session_id is kept only when it is a String. A null map, an absent key and a value of
        // another type all end as the empty string two steps below.
        if (!(sessionId instanceof String)) {
            sessionId = null;
        }
        // match_id starts as the empty string and is replaced only by a String value, so a numeric
        // match id is logged as "".
        Object matchId = "";
        if (sessionId == null) {
            sessionId = "";
        }
        Map<String, Object> matchExtras = data.extras;
        Object matchIdObj;
        if (matchExtras != null) {
            matchIdObj = matchExtras.get("match_id");
        } else {
            matchIdObj = null;
        }
        if (matchIdObj instanceof String) {
            matchId = matchIdObj;
        }
        Map<String, Object> layoutExtras = data.extras;
        if (layoutExtras != null) {
            layoutModeObj = layoutExtras.get("cohost_layout_mode");
        }
        int layoutMode;
        // The layout mode is unboxed only from an Integer. A Long or String value for the same key
        // logs 0.
        if (layoutModeObj instanceof Integer) {
            layoutMode = (Integer) layoutModeObj;
        } else {
            layoutMode = 0;
        }
        Map<String, Object> timestampExtras = data.extras;
        // The timestamp is stored only when extras is a HashMap. A null map or any other Map
        // implementation is left untouched, and the later success event then reports 0 for the
        // request time. This writes into the caller's map rather than into a copy.
        if (timestampExtras instanceof HashMap) {
            HashMap<String, Object> hashExtras = (HashMap<String, Object>) timestampExtras;
            hashExtras.put("request_timestamp", ClockUtils.now());
        }
        LogEventBuilder builder = new LogEventBuilder();
        // The invite type comes from the resolved request source type and needs a non-null result
        // from toSourceType.
        int type = inviteType.type;
        long requestId = data.requestId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        // is_new_arch is fixed at 1 for every invite request.
        BaseLogEvent.putParam(builder.eventParams, "is_new_arch", 1, true);
        // The room's client log id for this request id is preferred. When the lookup returns null,
        // LinkMicRuntimeState.defaultClientLogId is logged instead, so the field is only null if
        // that default is null too.
        String clientLogId = LinkMicDeviceRegistry.getLiveMatchHelper().getRoomInfo().getClientLogId(requestId);
        String logIdValue = clientLogId == null ? LinkMicRuntimeState.defaultClientLogId : clientLogId;
        BaseLogEvent.putParam(builder.eventParams, "client_log_id", logIdValue, true);
        BaseLogEvent.putParam(builder.eventParams, "session_id", sessionId, true);
        BaseLogEvent.putParam(builder.eventParams, "match_id", matchId, true);
        builder.addParam(sourceName, "source", true);
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        // The numeric invite type is both stored as the invite_type field and passed to
        // applyInviteType.
        builder.addParam(type, "invite_type", true);
        builder.applyInviteType(type);
        builder.send("invite_request");
    }

    /**
     * Sends cancel_apply_succeed. The request source is both added as request_source and passed to
     * addSourceTag, whereas the reply handlers pass null to addSourceTag.
     */
    @Override
    public final void onCancelApplySucceed(CancelApplyGroupData data, String logId) {
        long rivalUid = data.rivalUserId;
        LogEventBuilder builder = new LogEventBuilder();
        String requestSource = data.source;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        builder.addParam(requestSource, "request_source", true);
        builder.addSourceTag(requestSource);
        builder.addCommonParams();
        builder.send("cancel_apply_succeed");
    }

    /**
     * Sends apply_succeed with the click and request timestamps read from data.extras.
     * request_timestamp is only present if onApplyRequest stored it in this same HashMap;
     * otherwise 0 is logged.
     */
    @Override
    public final void onApplySucceed(ApplyGroupData data, String logId, long channelId) {
        long rivalUid = data.rivalUserId;
        String sourceName = InviteSources.nameOf(toSourceType(data.request.sourceType));
        Map<String, Object> extras = data.extras;
        Object inviteType = null;
        Object clickTimestampObj;
        if (extras != null) {
            clickTimestampObj = extras.get("click_timestamp");
        } else {
            clickTimestampObj = null;
        }
        long clickTimestamp;
        // A timestamp counts only when stored as a Long. An Integer under the same key is treated
        // as absent and logged as 0.
        if (clickTimestampObj instanceof Long) {
            clickTimestamp = (Long) clickTimestampObj;
        } else {
            clickTimestamp = 0L;
        }
        Map<String, Object> requestExtras = data.extras;
        Object requestTimestampObj;
        if (requestExtras != null) {
            requestTimestampObj = requestExtras.get("request_timestamp");
        } else {
            requestTimestampObj = null;
        }
        long requestTimestamp;
        if (requestTimestampObj instanceof Long) {
            requestTimestamp = (Long) requestTimestampObj;
        } else {
            requestTimestamp = 0L;
        }
        Map<String, Object> layoutExtras = data.extras;
        Object layoutModeObj;
        if (layoutExtras != null) {
            layoutModeObj = layoutExtras.get("cohost_layout_mode");
        } else {
            layoutModeObj = null;
        }
        int layoutMode;
        if (layoutModeObj instanceof Integer) {
            layoutMode = (Integer) layoutModeObj;
        } else {
            layoutMode = 0;
        }
        Map<String, Object> sourceExtras = data.extras;
        Object sourceTypeObj;
        if (sourceExtras != null) {
            sourceTypeObj = sourceExtras.get("source_type");
        } else {
            sourceTypeObj = null;
        }
        // Here invite_type comes from the extras source_type, not from the resolved request type.
        // It is omitted entirely when the key is absent or its value is not an Integer.
        if (sourceTypeObj instanceof Integer) {
            inviteType = sourceTypeObj;
        }
        BaseLogEvent builder = new LogEventBuilder();
        long requestId = data.requestId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        // Uses the same client log id lookup and default fallback as onInviteRequest, keyed by
        // this data's requestId.
        String clientLogId = LinkMicDeviceRegistry.getLiveMatchHelper().getRoomInfo().getClientLogId(requestId);
        String logIdValue = clientLogId == null ? LinkMicRuntimeState.defaultClientLogId : clientLogId;
        BaseLogEvent.putParam(builder.eventParams, "client_log_id", logIdValue, true);
        BaseLogEvent.putParam(builder.eventParams, "apply_click_start_time", clickTimestamp, true);
        BaseLogEvent.putParam(builder.eventParams, "apply_request_time", requestTimestamp, true);
        // With exactly two linked guests, channelId goes to rival_group_channel_id even when it is
        // 0. Otherwise it is logged as both channel_id and group_channel_id, but only when it is
        // nonzero. For example, two guests and id 0 give rival_group_channel_id 0, while three
        // guests and id 0 add neither field.
        if (LinkMicDeviceRegistry.getLinkManager().getLinkedGuests(true).size() == 2) {
            BaseLogEvent.putParam(builder.eventParams, "rival_group_channel_id", channelId, true);
        } else if (channelId != 0L) {
            BaseLogEvent.putParam(builder.eventParams, "channel_id", channelId, true);
            builder.addParam(channelId, "group_channel_id", true);
        }
        builder.addCommonParams();
        builder.addParam(sourceName, "source", true);
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        if (inviteType != null) {
            builder.addParam(inviteType, "invite_type", true);
        }
        builder.send("apply_succeed");
    }

    /**
     * Sends decline_invite_succeed with the rival id, the request's reply_status, the logId,
     * common params and a null source tag.
     */
    @Override
    public final void onDeclineInviteSucceed(ReplyGroupData data, String logId) {
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        int replyStatus = data.request.replyStatus;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addParam(replyStatus, "reply_status", true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        builder.addCommonParams();
        builder.addSourceTag(null);
        builder.send("decline_invite_succeed");
    }

    /**
     * Takes the layout mode from the static permitExtras, not from the callback data. The logged
     * value therefore reflects whatever map is assigned there when the failure arrives, or 0.
     */
    @Override
    public final void onAcceptApplyFailed(ReplyInviteGroupData data, LinkError error) {
        Map<String, ?> extras = permitExtras;
        Object layoutModeObj;
        if (extras != null) {
            layoutModeObj = extras.get("cohost_layout_mode");
        } else {
            layoutModeObj = null;
        }
        int layoutMode;
        if (layoutModeObj instanceof Integer) {
            layoutMode = (Integer) layoutModeObj;
        } else {
            layoutMode = 0;
        }
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        // The error is added before the layout and common params. None of these calls reads
        // another's output here.
        builder.addError(error);
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        builder.addCommonParams();
        builder.addSourceTag(null);
        builder.send("accept_apply_failed");
    }

    /**
     * Receives no group data, so only the error and common params make up leave_failed.
     */
    @Override
    public final void onLeaveFailed(LinkError error) {
        BaseLogEvent builder = new LogEventBuilder();
        builder.addError(error);
        builder.addCommonParams();
        builder.send("leave_failed");
    }

    /**
     * Sends decline_apply_succeed with the rival id, logId, the request's reply_status, common
     * params and a null source tag.
     */
    @Override
    public final void onDeclineApplySucceed(ReplyInviteGroupData data, String logId) {
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        int replyStatus = data.request.replyStatus;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        builder.addParam(replyStatus, "reply_status", true);
        builder.addCommonParams();
        builder.addSourceTag(null);
        builder.send("decline_apply_succeed");
    }

    /**
     * Sends decline_apply_failed. It mirrors onDeclineApplySucceed but logs the error instead of a
     * logId.
     */
    @Override
    public final void onDeclineApplyFailed(ReplyInviteGroupData data, LinkError error) {
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        int replyStatus = data.request.replyStatus;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addParam(replyStatus, "reply_status", true);
        builder.addError(error);
        builder.addCommonParams();
        builder.addSourceTag(null);
        builder.send("decline_apply_failed");
    }

    /**
     * Sends invite_failed. Unlike the request and succeed handlers, it neither touches extras nor
     * logs session, match or client log ids. invite_message_failed_cost is always 0.
     */
    @Override
    public final void onInviteFailed(InviteGroupData data, LinkError error) {
        long rivalUid = data.rivalUserId;
        InviteType2 inviteType = toSourceType(data.request.sourceType);
        String sourceName = InviteSources.nameOf(inviteType);
        Map<String, Object> extras = data.extras;
        Object layoutModeObj = null;
        if (extras != null) {
            layoutModeObj = extras.get("cohost_layout_mode");
        }
        int layoutMode;
        if (layoutModeObj instanceof Integer) {
            layoutMode = (Integer) layoutModeObj;
        } else {
            layoutMode = 0;
        }
        LogEventBuilder builder = new LogEventBuilder();
        int type = inviteType.type;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addCommonParams();
        builder.addParam(sourceName, "source", true);
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        builder.addError(error);
        builder.applyInviteType(type);
        BaseLogEvent.putParam(builder.eventParams, "invite_message_failed_cost", 0L, true);
        builder.send("invite_failed");
    }

    /**
     * Sends decline_invite_request from replyExtras. A missing or non-Boolean is_turn_off logs
     * turn_off_this_live as false, and a missing show_timestamp makes decide_duration the full
     * uptime.
     */
    @Override
    public final void onDeclineInviteRequest(ReplyGroupData data) {
        Map<String, ?> extras = replyExtras;
        Object showTimestampObj;
        if (extras != null) {
            showTimestampObj = extras.get("show_timestamp");
        } else {
            showTimestampObj = null;
        }
        long showTimestamp;
        if (showTimestampObj instanceof Long) {
            showTimestamp = (Long) showTimestampObj;
        } else {
            showTimestamp = 0L;
        }
        Map<String, ?> turnOffExtras = replyExtras;
        Object turnOffObj;
        if (turnOffExtras != null) {
            turnOffObj = turnOffExtras.get("is_turn_off");
        } else {
            turnOffObj = null;
        }
        boolean turnOff;
        if (turnOffObj instanceof Boolean) {
            turnOff = (Boolean) turnOffObj;
        } else {
            turnOff = false;
        }
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        int replyStatus = data.request.replyStatus;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addParam(replyStatus, "reply_status", true);
        // Same uptime difference as in onReplyInviteEnd; for example, a show at 4_000 and a
        // decline at 9_000 log 5_000.
        long decideDuration = SystemClock.uptimeMillis() - showTimestamp;
        BaseLogEvent.putParam(builder.eventParams, "decide_duration", decideDuration, true);
        BaseLogEvent.putParam(builder.eventParams, "turn_off_this_live", turnOff, true);
        builder.addSourceTag(null);
        builder.send("decline_invite_request");
    }

    /**
     * Sends cancel_invite_succeed. It mirrors onCancelApplySucceed for the invite side, tagging
     * the event with the request source.
     */
    @Override
    public final void onCancelInviteSucceed(CancelInviteGroupData data, String logId) {
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        String requestSource = data.source;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        builder.addParam(requestSource, "request_source", true);
        builder.addSourceTag(requestSource);
        builder.addCommonParams();
        builder.send("cancel_invite_succeed");
    }

    /**
     * Sends accept_invite_failed with only the rival id, the error, common params and a null
     * source tag.
     */
    @Override
    public final void onAcceptInviteFailed(ReplyGroupData data, LinkError error) {
        Map<String, ?> extras = replyExtras;
        Object layoutModeObj;
        if (extras != null) {
            layoutModeObj = extras.get("cohost_layout_mode");
        } else {
            layoutModeObj = null;
        }
        // The layout mode is read but not logged for this event.
        if (layoutModeObj instanceof Integer) {
            Integer layoutMode = (Integer) layoutModeObj;
            if (layoutMode != null) {
                layoutMode.intValue();
            }
        }
        LogEventBuilder builder = new LogEventBuilder();
        Long rivalUid = data.rivalUserId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addError(error);
        builder.addCommonParams();
        builder.addSourceTag(null);
        builder.send("accept_invite_failed");
    }

    /**
     * Sends cancel_apply_request. At this stage addCommonParams is not called, unlike the matching
     * succeed and failed handlers.
     */
    @Override
    public final void onCancelApplyRequest(CancelApplyGroupData data) {
        long rivalUid = data.rivalUserId;
        LogEventBuilder builder = new LogEventBuilder();
        String requestSource = data.source;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addParam(requestSource, "request_source", true);
        builder.addSourceTag(requestSource);
        builder.send("cancel_apply_request");
    }

    /**
     * Sends accept_invite_succeed with the rival id and logId, plus a flag taken from shared
     * runtime state.
     */
    @Override
    public final void onAcceptInviteSucceed(ReplyGroupData data, String logId) {
        Map<String, ?> extras = replyExtras;
        Object layoutModeObj;
        if (extras != null) {
            layoutModeObj = extras.get("cohost_layout_mode");
        } else {
            layoutModeObj = null;
        }
        // The layout mode is read but not logged for this event.
        if (layoutModeObj instanceof Integer) {
            Integer layoutMode = (Integer) layoutModeObj;
            if (layoutMode != null) {
                layoutMode.intValue();
            }
        }
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        // is_single_accept is 1 only while LinkMicRuntimeState.inviteStatus equals
        // InviteStatus.Received, and 0 for any other status, so it depends on that state not yet
        // having moved on when this runs.
        builder.addParam(LinkMicRuntimeState.inviteStatus == InviteStatus.Received ? 1 : 0, "is_single_accept", true);
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        builder.addCommonParams();
        builder.addSourceTag(null);
        builder.send("accept_invite_succeed");
    }

    /**
     * Sends decline_apply_request. It mirrors onDeclineInviteRequest but reads show_timestamp and
     * is_turn_off from permitExtras instead of replyExtras.
     */
    @Override
    public final void onDeclineApplyRequest(ReplyInviteGroupData data) {
        Map<String, ?> extras = permitExtras;
        Object showTimestampObj;
        if (extras != null) {
            showTimestampObj = extras.get("show_timestamp");
        } else {
            showTimestampObj = null;
        }
        long showTimestamp;
        if (showTimestampObj instanceof Long) {
            showTimestamp = (Long) showTimestampObj;
        } else {
            showTimestamp = 0L;
        }
        Map<String, ?> turnOffExtras = permitExtras;
        Object turnOffObj;
        if (turnOffExtras != null) {
            turnOffObj = turnOffExtras.get("is_turn_off");
        } else {
            turnOffObj = null;
        }
        boolean turnOff;
        if (turnOffObj instanceof Boolean) {
            turnOff = (Boolean) turnOffObj;
        } else {
            turnOff = false;
        }
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        int replyStatus = data.request.replyStatus;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addParam(replyStatus, "reply_status", true);
        long decideDuration = SystemClock.uptimeMillis() - showTimestamp;
        BaseLogEvent.putParam(builder.eventParams, "decide_duration", decideDuration, true);
        BaseLogEvent.putParam(builder.eventParams, "turn_off_this_live", turnOff, true);
        builder.addSourceTag(null);
        builder.send("decline_apply_request");
    }

    /**
     * Sends cancel_apply_failed. Unlike the request and succeed stages, no source tag is set;
     * request_source is only added as a field.
     */
    @Override
    public final void onCancelApplyFailed(CancelApplyGroupData data, LinkError error) {
        long rivalUid = data.rivalUserId;
        BaseLogEvent builder = new LogEventBuilder();
        String requestSource = data.source;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addError(error);
        builder.addParam(requestSource, "request_source", true);
        builder.addCommonParams();
        builder.send("cancel_apply_failed");
    }

    /**
     * Sends apply_failed with the resolved source name and the layout mode from data.extras.
     * Unlike onApplySucceed, it never reads source_type, so no invite_type is logged.
     */
    @Override
    public final void onApplyFailed(ApplyGroupData data, LinkError error) {
        String sourceName = InviteSources.nameOf(toSourceType(data.request.sourceType));
        Map<String, Object> extras = data.extras;
        Object layoutModeObj = null;
        if (extras != null) {
            layoutModeObj = extras.get("cohost_layout_mode");
        }
        int layoutMode;
        if (layoutModeObj instanceof Integer) {
            layoutMode = (Integer) layoutModeObj;
        } else {
            layoutMode = 0;
        }
        BaseLogEvent builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addCommonParams();
        builder.addParam(sourceName, "source", true);
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        builder.addError(error);
        builder.send("apply_failed");
    }

    /**
     * Sends cancel_invite_request. Like onCancelApplyRequest, it adds no common params.
     */
    @Override
    public final void onCancelInviteRequest(CancelInviteGroupData data) {
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        String requestSource = data.source;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addParam(requestSource, "request_source", true);
        builder.addSourceTag(requestSource);
        builder.send("cancel_invite_request");
    }

    /**
     * Sends accept_apply_succeed, reading the layout mode from permitExtras with a default of 0.
     */
    @Override
    public final void onAcceptApplySucceed(ReplyInviteGroupData data, String logId) {
        Map<String, ?> extras = permitExtras;
        Object layoutModeObj;
        if (extras != null) {
            layoutModeObj = extras.get("cohost_layout_mode");
        } else {
            layoutModeObj = null;
        }
        int layoutMode;
        if (layoutModeObj instanceof Integer) {
            layoutMode = (Integer) layoutModeObj;
        } else {
            layoutMode = 0;
        }
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        builder.addCommonParams();
        builder.addSourceTag(null);
        builder.send("accept_apply_succeed");
    }

    /**
     * Sends invite_succeed, combining the resolved invite type with click, request, session, match
     * and layout values from data.extras. invite_request_time is nonzero only if onInviteRequest
     * stored request_timestamp in this same HashMap.
     */
    @Override
    public final void onInviteSucceed(InviteGroupData data, String logId, long channelId) {
        long rivalUid = data.rivalUserId;
        InviteType2 inviteType = toSourceType(data.request.sourceType);
        String sourceName = InviteSources.nameOf(inviteType);
        Map<String, Object> extras = data.extras;
        Object clickTimestampObj;
        if (extras != null) {
            clickTimestampObj = extras.get("click_timestamp");
        } else {
            clickTimestampObj = null;
        }
        long clickTimestamp;
        if (clickTimestampObj instanceof Long) {
            clickTimestamp = (Long) clickTimestampObj;
        } else {
            clickTimestamp = 0L;
        }
        Map<String, Object> requestExtras = data.extras;
        Object requestTimestampObj;
        if (requestExtras != null) {
            requestTimestampObj = requestExtras.get("request_timestamp");
        } else {
            requestTimestampObj = null;
        }
        long requestTimestamp;
        if (requestTimestampObj instanceof Long) {
            requestTimestamp = (Long) requestTimestampObj;
        } else {
            requestTimestamp = 0L;
        }
        Map<String, Object> sessionExtras = data.extras;
        Object sessionId;
        if (sessionExtras != null) {
            sessionId = sessionExtras.get("session_id");
        } else {
            sessionId = null;
        }
        // Same normalisation as onInviteRequest: any non-String session_id, or none, becomes the
        // empty string.
        if (!(sessionId instanceof String)) {
            sessionId = null;
        }
        Object matchId = "";
        if (sessionId == null) {
            sessionId = "";
        }
        Map<String, Object> matchExtras = data.extras;
        Object matchIdObj;
        if (matchExtras != null) {
            matchIdObj = matchExtras.get("match_id");
        } else {
            matchIdObj = null;
        }
        if (matchIdObj instanceof String) {
            matchId = matchIdObj;
        }
        Map<String, Object> layoutExtras = data.extras;
        Object layoutModeObj;
        if (layoutExtras != null) {
            layoutModeObj = layoutExtras.get("cohost_layout_mode");
        } else {
            layoutModeObj = null;
        }
        int layoutMode;
        if (layoutModeObj instanceof Integer) {
            layoutMode = (Integer) layoutModeObj;
        } else {
            layoutMode = 0;
        }
        LogEventBuilder builder = new LogEventBuilder();
        int type = inviteType.type;
        long requestId = data.requestId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        BaseLogEvent.putParam(builder.eventParams, "log_id", logId, true);
        // The client log id is looked up again by requestId, so it may differ from the one logged
        // at request time if the room's mapping changed in between.
        String clientLogId = LinkMicDeviceRegistry.getLiveMatchHelper().getRoomInfo().getClientLogId(requestId);
        String logIdValue = clientLogId == null ? LinkMicRuntimeState.defaultClientLogId : clientLogId;
        BaseLogEvent.putParam(builder.eventParams, "client_log_id", logIdValue, true);
        BaseLogEvent.putParam(builder.eventParams, "invite_click_start_time", clickTimestamp, true);
        BaseLogEvent.putParam(builder.eventParams, "invite_request_time", requestTimestamp, true);
        // Unlike onApplySucceed, the guest count is not checked here. A nonzero channelId always
        // goes to channel_id and group_channel_id, and 0 adds neither.
        if (channelId != 0L) {
            BaseLogEvent.putParam(builder.eventParams, "channel_id", channelId, true);
            builder.addParam(channelId, "group_channel_id", true);
        }
        BaseLogEvent.putParam(builder.eventParams, "session_id", sessionId, true);
        BaseLogEvent.putParam(builder.eventParams, "match_id", matchId, true);
        builder.applyInviteType(type);
        builder.addCommonParams();
        builder.addParam(sourceName, "source", true);
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        // invite_type here is the resolved request type, matching onInviteRequest, rather than the
        // extras source_type used by the apply handlers.
        builder.addParam(type, "invite_type", true);
        builder.send("invite_succeed");
    }

    /**
     * Sends apply_request and, as in onInviteRequest, stamps request_timestamp into data.extras
     * for onApplySucceed to report later.
     */
    @Override
    public final void onApplyRequest(ApplyGroupData data) {
        long rivalUid = data.rivalUserId;
        String sourceName = InviteSources.nameOf(toSourceType(data.request.sourceType));
        Map<String, Object> extras = data.extras;
        Object inviteType = null;
        // The write happens only for a HashMap extras, and it happens before any reads. A null or
        // non-HashMap map gets no timestamp, and apply_request_time is later logged as 0.
        if (extras instanceof HashMap) {
            HashMap<String, Object> hashExtras = (HashMap<String, Object>) extras;
            hashExtras.put("request_timestamp", ClockUtils.now());
        }
        Map<String, Object> layoutExtras = data.extras;
        Object layoutModeObj;
        if (layoutExtras != null) {
            layoutModeObj = layoutExtras.get("cohost_layout_mode");
        } else {
            layoutModeObj = null;
        }
        int layoutMode;
        if (layoutModeObj instanceof Integer) {
            layoutMode = (Integer) layoutModeObj;
        } else {
            layoutMode = 0;
        }
        Map<String, Object> sourceExtras = data.extras;
        Object sourceTypeObj;
        if (sourceExtras != null) {
            sourceTypeObj = sourceExtras.get("source_type");
        } else {
            sourceTypeObj = null;
        }
        // invite_type is taken from extras source_type and omitted when it is absent or not an
        // Integer, as in onApplySucceed.
        if (sourceTypeObj instanceof Integer) {
            inviteType = sourceTypeObj;
        }
        BaseLogEvent builder = new LogEventBuilder();
        long requestId = data.requestId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        String clientLogId = LinkMicDeviceRegistry.getLiveMatchHelper().getRoomInfo().getClientLogId(requestId);
        String logIdValue = clientLogId == null ? LinkMicRuntimeState.defaultClientLogId : clientLogId;
        BaseLogEvent.putParam(builder.eventParams, "client_log_id", logIdValue, true);
        builder.addParam(sourceName, "source", true);
        builder.addParam(layoutMode, "cohost_layout_mode", true);
        if (inviteType != null) {
            builder.addParam(inviteType, "invite_type", true);
        }
        builder.send("apply_request");
    }

    /**
     * Sends cancel_invite_failed with the rival id, the error, request_source and common params;
     * no source tag is set.
     */
    @Override
    public final void onCancelInviteFailed(CancelInviteGroupData data, LinkError error) {
        BaseLogEvent builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        String requestSource = data.source;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addError(error);
        builder.addParam(requestSource, "request_source", true);
        builder.addCommonParams();
        builder.send("cancel_invite_failed");
    }

    /**
     * Sends accept_invite_request from replyExtras and the live room state. The decide duration
     * uses the same uptime difference as the other request handlers.
     */
    @Override
    public final void onAcceptInviteRequest(ReplyGroupData data) {
        Map<String, ?> extras = replyExtras;
        Object showTimestampObj;
        if (extras != null) {
            showTimestampObj = extras.get("show_timestamp");
        } else {
            showTimestampObj = null;
        }
        long showTimestamp;
        if (showTimestampObj instanceof Long) {
            showTimestamp = (Long) showTimestampObj;
        } else {
            showTimestamp = 0L;
        }
        Map<String, ?> layoutExtras = replyExtras;
        Object layoutModeObj;
        if (layoutExtras != null) {
            layoutModeObj = layoutExtras.get("cohost_layout_mode");
        } else {
            layoutModeObj = null;
        }
        // The layout mode is read but not logged for this event.
        if (layoutModeObj instanceof Integer) {
            Integer layoutMode = (Integer) layoutModeObj;
            if (layoutMode != null) {
                layoutMode.intValue();
            }
        }
        LogEventBuilder builder = new LogEventBuilder();
        Long rivalUid = data.rivalUserId;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        long decideDuration = SystemClock.uptimeMillis() - showTimestamp;
        BaseLogEvent.putParam(builder.eventParams, "decide_duration", decideDuration, true);
        // The quick-pairing flag is read from the live room when the accept is logged and sent as
        // the string "1" or "0", as in onReplyInviteEnd.
        String quickMatch = LinkMicDeviceRegistry.getLiveMatchHelper().getRoomInfo().isQuickPairing() ? "1" : "0";
        BaseLogEvent.putParam(builder.eventParams, "is_quick_pairing_waiting", quickMatch, true);
        builder.addSourceTag(null);
        builder.send("accept_invite_request");
    }

    /**
     * Sends decline_invite_failed. It mirrors onDeclineInviteSucceed but logs the error in place
     * of a logId.
     */
    @Override
    public final void onDeclineInviteFailed(ReplyGroupData data, LinkError error) {
        LogEventBuilder builder = new LogEventBuilder();
        long rivalUid = data.rivalUserId;
        int replyStatus = data.request.replyStatus;
        BaseLogEvent.putParam(builder.eventParams, "rival_user_id", rivalUid, true);
        builder.addParam(replyStatus, "reply_status", true);
        builder.addError(error);
        builder.addCommonParams();
        builder.addSourceTag(null);
        builder.send("decline_invite_failed");
    }
}
