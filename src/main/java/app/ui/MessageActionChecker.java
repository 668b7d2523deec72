/*
 * Decides whether a chat message has expired and how its content type limits gestures and menu
 * actions. The two restriction checks share one path. They read the content type from the parsed
 * content or, failing that, from the "aweType" field of the raw JSON. Type 710 always restricts.
 * Type 709 restricts only while the message ID is not positive, and a remote switch value of 1
 * then narrows that to a fixed set of gestures or actions. Any other type, or a type that can't be
 * read, imposes no restriction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.content.adapter.BaseContentParserKt;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MessageActionChecker {
    /**
     * Compares the time supplied by currentTime, as an int, with the message TTL or else the
     * template's expiredAt. A time equal to the limit is not expired. For example, with a TTL of
     * 100 a time of 100 gives false and a time of 150 gives true.
     */
    public static final boolean isExpired(ChatMessage message, Function0<Integer> currentTime) {
        long ttl = message.getTtl();
        boolean expired = true;
        // A message of type 40 with no TTL counts as expired as soon as MessageContentChecks
        // reports its content unavailable.
        if (ttl <= 0L && message.getMsgType() == 40 && !MessageContentChecks.isContentAvailable(message)) {
            return true;
        }
        // A positive TTL takes priority over any template expiry; the template is consulted only
        // when the TTL is zero or negative.
        if (message.getTtl() > 0L) {
            return ((Number) currentTime.invoke()).intValue() <= message.getTtl() ? false : expired;
        }
        BaseTemplate template = MessageTemplates.getTemplate(message);
        if (template != null) {
            // An expiredAt of zero or less means the template sets no expiry, so the method falls
            // through to false.
            long expiredAt = template.getBaseInfo().ttlComponent.expiredAt;
            if (expiredAt > 0L) {
                return ((Number) currentTime.invoke()).intValue() <= expiredAt ? false : expired;
            }
        }
        return false;
    }

    /**
     * Returns true when the gesture should be blocked for this message. A null message, or one
     * whose content type can't be read, is never blocked.
     */
    public static final boolean isGestureRestricted(ChatMessage message, GestureType type) {
        boolean shouldRestrict = false;

        if (message == null) {
            return false;
        }
        // Prefers the already parsed content object; the raw JSON is read only when no content
        // object is available.
        BaseContent baseContent = BaseContentParserKt.getOrParseJsonContent(message);
        Integer contentType;
        if (baseContent != null) {
            contentType = baseContent.type;
        } else {
            // Fall back to reading "aweType" from the raw JSON content
            Object parsed;
            try {
                // Any throwable, including a null map or a non-string aweType, is caught and
                // recorded as a failure. Both a failure and a missing or non-numeric aweType end
                // as a null content type.
                Map map = (Map) GsonUtils.GSON.fromJsonWithType(message.getContent(), new StringMapTypeToken().getType());
                String aweType = (String) map.get("aweType");
                if (aweType != null) {
                    parsed = NumberParsingJvm.parseIntOrNull(aweType);
                } else {
                    parsed = null;
                }
                RunCatchingResult.constructor_impl(parsed);
            } catch (Throwable th) {
                parsed = new RunCatchingFailure(th);
                RunCatchingResult.constructor_impl(parsed);
            }
            contentType = (Integer) (!RunCatchingResult.isFailure_impl(parsed) ? parsed : null);
        }
        if (contentType != null) {
            // Example: type 710 skips both inner checks and reaches the true assignment for every
            // gesture.
            if (contentType.intValue() != 710) {
                // Other types return false at once. Type 709 returns false when the message ID is
                // positive, and goes on only while the ID is zero or negative.
                if (contentType.intValue() != 709 || message.getMsgId() > 0L) {
                    return shouldRestrict;
                }
                // With any switch value other than 1, a type 709 message with a non-positive ID
                // blocks every gesture. With the value 1, only long press is let through.
                if (((Number) ActionRestrictionSwitch.lazyValue.getValue()).intValue() == 1) {
                    switch (type) {
                        case SWIPE:
                        case DOUBLE_TAP:
                        case SINGLE_TAP:
                            break;
                        case LONG_PRESS:
                            return shouldRestrict;
                        // Guards against a gesture value that none of the cases cover.
                        default:
                            throw new NoWhenBranchException();
                    }
                }
            }
            shouldRestrict = true;
        }

        return shouldRestrict;
    }

    /**
     * Returns false when the menu action should be withheld. It mirrors isGestureRestricted with
     * the result inverted, so a null message or an unreadable type permits every action.
     */
    public static final boolean isPermitted(ChatMessage message, MenuAction action) {
        boolean isAllowed = true;

        if (message == null) {
            return true;
        }
        BaseContent baseContent = BaseContentParserKt.getOrParseJsonContent(message);
        Integer contentType;
        if (baseContent != null) {
            contentType = baseContent.type;
        } else {
            // Fall back to reading "aweType" from the raw JSON content
            Object parsed;
            try {
                Map map = (Map) GsonUtils.GSON.fromJsonWithType(message.getContent(), new MapStringTypeToken().getType());
                String aweTypeStr = (String) map.get("aweType");
                if (aweTypeStr != null) {
                    parsed = NumberParsingJvm.parseIntOrNull(aweTypeStr);
                } else {
                    parsed = null;
                }
                RunCatchingResult.constructor_impl(parsed);
            } catch (Throwable th) {
                parsed = new RunCatchingFailure(th);
                RunCatchingResult.constructor_impl(parsed);
            }
            // The content type is derived exactly as in isGestureRestricted, including the
            // fallback to the raw JSON and the null result on failure.
            contentType = (Integer) (!RunCatchingResult.isFailure_impl(parsed) ? parsed : null);
        }

        if (contentType != null) {
            if (contentType.intValue() != 710) {
                // Types other than 709 and 710, and type 709 with a positive message ID, permit
                // every action.
                if (contentType.intValue() != 709 || message.getMsgId() > 0L) {
                    return isAllowed;
                }
                // With the switch at 1, a type 709 message with a non-positive ID still allows
                // forward, copy and translate, and withholds reaction, reply, report and delete.
                // With any other switch value it withholds all of them.
                if (((Number) ActionRestrictionSwitch.lazyValue.getValue()).intValue() == 1) {
                    switch (action) {
                        case REACTION:
                        case REPLY:
                        case REPORT:
                        case DELETE:
                            break;
                        case FORWARD:
                        case COPY:
                        case TRANSLATE:
                            return isAllowed;
                        default:
                            throw new NoWhenBranchException();
                    }
                }
            }
            isAllowed = false;
        }

        return isAllowed;
    }
}
