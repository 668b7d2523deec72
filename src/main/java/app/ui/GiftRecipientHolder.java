/*
 * Holds the gift panel's chosen recipients in static state: a targets list and a fallback single
 * target. When the list has exactly one target, that target wins. Otherwise the fallback target
 * gives the user, and the list size decides the count and role summaries. The two getters report
 * an error when toUserValid is false but still return.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import java.util.LinkedList;
import java.util.List;

public final class GiftRecipientHolder {
    public static final List<SendGiftTarget> targets = new LinkedList<>();
    public static ReceiverMember receiverMember;
    public static SendGiftTarget target;
    public static boolean toUserValid;

    /**
     * With one target, its id, its type and a count of 1 are written. Otherwise the fallback
     * target's id and type, if set, go with the list size, which can be 0.
     */
    public static void addRecipientReportParams(EventBuilder eventBuilder) {
        if (targets.size() == 1) {
            SendGiftTarget sendGiftTarget = (SendGiftTarget) ListUtils17.lastOrNull(targets);
            if (sendGiftTarget != null) {
                eventBuilder.putValue(sendGiftTarget.user.getId(), "to_user_id");
                eventBuilder.putValue(LinkMicUtils2.getUserTypeName(sendGiftTarget.user), "to_user_type");
                eventBuilder.putValue(1, "send_gift_ucnt");
            }
        } else {
            SendGiftTarget sendGiftTarget2 = target;
            if (sendGiftTarget2 != null) {
                eventBuilder.putValue(sendGiftTarget2.user.getId(), "to_user_id");
                eventBuilder.putValue(LinkMicUtils2.getUserTypeName(sendGiftTarget2.user), "to_user_type");
            }
            eventBuilder.putValue(targets.size(), "send_gift_ucnt");
        }
    }

    public static GiftPanelRole getSingleRecipientRole() {
        if (targets.size() != 1) {
            return GiftPanelRole.ANCHOR;
        }
        return ((SendGiftTarget) ListUtils17.first(targets)).role;
    }

    /**
     * Unlike getSingleRecipientRole, several targets give GUEST_IN_ALL rather than ANCHOR. An
     * empty list still gives ANCHOR.
     */
    public static GiftPanelRole getRecipientRoleSummary() {
        if (targets.size() == 1) {
            return ((SendGiftTarget) ListUtils17.first(targets)).role;
        }
        if (targets.size() > 1) {
            return GiftPanelRole.GUEST_IN_ALL;
        }
        return GiftPanelRole.ANCHOR;
    }

    public static User getRecipientUser() {
        if (!toUserValid) {
            ErrorReporter22.reportError(new RuntimeException("gift_panel_to_user_invalid"), "gift_panel_to_user_invalid");
        }
        if (targets.size() == 1) {
            SendGiftTarget sendGiftTarget = (SendGiftTarget) ListUtils17.lastOrNull(targets);
            if (sendGiftTarget != null) {
                return sendGiftTarget.user;
            }
            return null;
        }
        SendGiftTarget sendGiftTarget2 = target;
        return sendGiftTarget2 != null ? sendGiftTarget2.user : null;
    }

    public static List getRecipients() {
        if (!toUserValid) {
            ErrorReporter22.reportError(new RuntimeException("gift_panel_to_user_invalid"), "gift_panel_to_user_invalid");
        }
        return targets;
    }

    /**
     * Returns 1 for a single non-guest target, 2 for a single guest, 3 for several and -1 for
     * none.
     */
    public static int getRecipientCountType() {
        if (targets.size() != 1) {
            return targets.size() > 1 ? 3 : -1;
        }
        return ((SendGiftTarget) ListUtils17.first(targets)).role == GiftPanelRole.GUEST ? 2 : 1;
    }

    public static boolean hasMultipleRecipients() {
        return targets.size() > 1;
    }

    /**
     * True for zero or one target whose role is ANCHOR or GUEST. An empty list counts, because
     * getSingleRecipientRole returns ANCHOR for it.
     */
    public static boolean isSingleAnchorOrGuest() {
        return targets.size() <= 1 && (getSingleRecipientRole() == GiftPanelRole.ANCHOR || getSingleRecipientRole() == GiftPanelRole.GUEST);
    }
}
