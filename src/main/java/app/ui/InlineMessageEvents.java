/*
 * Builds the shared parameter map for inline message analytics and sends the click and show events
 * with it. buildInlineMessageParams gathers session, message and extra fields. The two flag-taking
 * methods first replace flagged arguments with defaults taken from the message, then delegate to
 * it. reportInlineMessageShow passes fixed flags, so its show event always derives type, set_by
 * and extras from the message.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.SystemContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil;
import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils;

import java.util.Map;

import kotlin.Pair;

/**
 * 类型为inline message的事件发送
 */
public final class InlineMessageEvents {
    public static final int ZERO_ID = 0;

    /**
     * Takes no arguments and returns null in every case.
     */
    private static Map buildInlineMessageParamsPlaceholderGuard() {
        return null;
    }

    /**
     * Any argument may be null. A null session leaves the session-derived base values null and
     * skips the traffic, extra_info, group and chat_type entries. A null message skips
     * server_message_id and the message parameters.
     */
    public static Map buildInlineMessageParams(SessionInfo sessionInfo, ChatMessage message, String inlineMessageType,
            String setBy, Map extra) {
        Pair[] pairs = new Pair[7];
        pairs[0] = new Pair<>("enter_from", sessionInfo != null ? sessionInfo.getEnterFromForMob() : null);
        pairs[1] = new Pair<>("enter_method", sessionInfo != null ? sessionInfo.getEnterMethod() : null);
        pairs[2] = new Pair<>("inline_message_type", inlineMessageType);
        pairs[3] = new Pair<>("conversation_id", sessionInfo != null ? sessionInfo.getConversationId() : null);
        pairs[4] = new Pair<>("to_user_id", sessionInfo != null ? sessionInfo.getSingleChatFromUserId() : null);
        IMUser singleChatFromUser;
        Integer followStatus;
        if (sessionInfo != null && (singleChatFromUser = sessionInfo.getSingleChatFromUser()) != null) {
            followStatus = singleChatFromUser.getFollowStatus();
        } else {
            followStatus = null;
        }
        // If there is no user or no follow status, the value becomes the string "null" rather than
        // leaving the key out.
        pairs[5] = new Pair<>("relation_tag", String.valueOf(followStatus));
        pairs[6] = new Pair<>("set_by", setBy);
        // The map must be mutable because later steps add keys to it and overwrite existing ones.
        Map ret = MapsKt.mutableMapOf(pairs);
        // extra goes in after the seven base entries, so an extra key such as enter_from replaces
        // the session value. Keys written later, such as chat_type, can in turn replace extra.
        if (extra != null) {
            ret.putAll(extra);
        }
        String extrasInfoMobParams;
        if (sessionInfo != null) {
            String trafficTypeForMob = sessionInfo.getTrafficTypeForMob();
            if (trafficTypeForMob != null) {
                ret.put("traffic_type", trafficTypeForMob);
            }
            extrasInfoMobParams = sessionInfo.getExtrasInfoMobParams();
        } else {
            extrasInfoMobParams = null;
        }
        // extra_info is added only when TextChecks finds the session's extras string non-empty. A
        // null or empty string leaves the key absent.
        if (TextChecks.isNotEmpty(extrasInfoMobParams)) {
            ret.put("extra_info", sessionInfo != null ? sessionInfo.getExtrasInfoMobParams() : null);
        }
        if (sessionInfo != null) {
            // group_type and group_role appear only for group chats. A null group type is sent as
            // an empty string, and the role is sent in its string form.
            if (sessionInfo.isGroupChat()) {
                String groupType = ImServiceHolder.getImService().getGroupType(sessionInfo.getConversationId());
                ret.put("group_type", groupType == null ? "" : groupType);
                ret.put("group_role",
                        String.valueOf(ImServiceHolder.getGroupService().getGroupRole(sessionInfo.getConversationId())));
            }
            IIMAnalyticsUtil util = IMAnalyticsUtilHolder.getInstance();
            // chat_type is set whenever a session exists, and it overwrites any chat_type from
            // extra. It is null when no analytics util instance is available.
            ret.put("chat_type", util != null ? util.getChatType(sessionInfo) : null);
        }
        if (message != null) {
            Long msgId = message.getMsgId();
            // Only ids above zero are reported; an id of zero or below leaves server_message_id
            // out.
            if (msgId > ZERO_ID) {
                ret.put("server_message_id", String.valueOf(msgId.longValue()));
            }
            IMessageAnalyticsUtils utils = IMessageAnalyticsHolder.getAnalyticsUtils();
            if (utils != null) {
                // Message parameters are written last, so they override any earlier key with the
                // same name.
                Map<String, String> messageParams = utils.getMessageParams(message);
                if (messageParams != null) {
                    ret.putAll(messageParams);
                }
            }
        }
        return ret;
    }

    /**
     * 不同scene可以额外传递eventExtra. 统一下默认的传递方式
     */
    public static Map buildInlineMessageParamsWithDefaults(SessionInfo sessionInfo, ChatMessage message,
            String inlineMessageType, Map eventExtra, int flags) {
        // flags: each set bit replaces the matching argument with its default value
        if ((flags & 2) != 0) {
            // Bit 2 is applied first. With it set, the later bits see a null message and produce a
            // null type, a null set_by and null extras.
            message = null;
        }
        if ((flags & 4) != 0) {
            if (message != null) {
                // Example: flags 28 (bits 4, 8 and 16) keep the message and take the landing
                // message type, set_by and event extras all from it.
                inlineMessageType = InlineMessageExtensions.getLandingMsgType(message);
            } else {
                inlineMessageType = null;
            }
        }
        // set_by is null unless bit 8 is set and a message remains. No caller-supplied set_by
        // exists here.
        String setBy = (flags & 8) != 0 && message != null ? InlineMessageExtensions.getSetBy(message) : null;
        if ((flags & 0x10) != 0) {
            if (message != null) {
                BaseContent content = BaseContentParserKt.getOrParseJsonContent(message);
                // Only system content supplies event extras. Other content, or system content
                // without extras, gives an empty map, which adds nothing. A null message instead
                // gives null, which skips the putAll step.
                if (content instanceof SystemContent) {
                    eventExtra = ((SystemContent) content).getEventExtra();
                    if (eventExtra == null) {
                        eventExtra = MapsKt.emptyMap();
                    }
                } else {
                    eventExtra = MapsKt.emptyMap();
                }
            } else {
                eventExtra = null;
            }
        }
        return buildInlineMessageParams(sessionInfo, message, inlineMessageType, setBy, eventExtra);
    }

    /**
     * click_dm_inline_message 点击inline消息事件
     */
    public static void reportClickInlineMessage(SessionInfo sessionInfo, ChatMessage message,
            String inlineMessageType, Map eventExtra, int flags) {
        // flags: each set bit replaces the matching argument with its default value
        if ((flags & 2) != 0) {
            // Defaults for bits 2, 4, 8 and 16 match buildInlineMessageParamsWithDefaults step for
            // step. Both copies must stay in step when either changes.
            message = null;
        }
        if ((flags & 4) != 0) {
            if (message != null) {
                inlineMessageType = InlineMessageExtensions.getLandingMsgType(message);
            } else {
                inlineMessageType = null;
            }
        }
        String setBy = (flags & 8) != 0 && message != null ? InlineMessageExtensions.getSetBy(message) : null;
        if ((flags & 0x10) != 0) {
            if (message != null) {
                BaseContent content = BaseContentParserKt.getOrParseJsonContent(message);
                if (content instanceof SystemContent) {
                    eventExtra = ((SystemContent) content).getEventExtra();
                    if (eventExtra == null) {
                        eventExtra = MapsKt.emptyMap();
                    }
                } else {
                    eventExtra = MapsKt.emptyMap();
                }
            } else {
                eventExtra = null;
            }
        }
        // Bit 0x20 only triggers the analytics lookup before sending; it does not change any
        // parameter.
        if ((flags & 0x20) != 0) {
            ServiceLocator.instance.getAnalytics();
        }
        Map params = buildInlineMessageParams(sessionInfo, message, inlineMessageType, setBy, eventExtra);
        JsonEventSender.trackEventAll("click_dm_inline_message", params);
    }

    /**
     * inline_message_show inline消息展示事件
     */
    public static void reportInlineMessageShow(SessionInfo sessionInfo, ChatMessage message) {
        ServiceLocator.instance.getAnalytics();
        // Null type and extras are passed, but flags 28 replace them with values derived from the
        // message. The message itself is kept because bit 2 is not set.
        JsonEventSender.trackEventAll("inline_message_show",
                buildInlineMessageParamsWithDefaults(sessionInfo, message, null, null, 28));
    }
}
