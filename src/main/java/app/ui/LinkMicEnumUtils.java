/*
 * Converts raw integer codes from the link layer into enum values and bit flags. Three converters
 * share one pattern: a code at or past the enum's constant count goes through checkEnumRange and
 * then maps to a default constant, while other unmatched codes throw a RuntimeException naming the
 * enum.
 */
package app.ui;

import java.util.List;

public final class LinkMicEnumUtils {
    
    /**
     * The argument is ignored; the call throws only when TrackerLogger.strictEnumChecks is set and
     * otherwise returns, letting the caller fall back to its default.
     */
    public static void checkEnumRange(Object p1) {
        if (TrackerLogger.strictEnumChecks) {
            throw new IllegalStateException("Enum is out of range, have you defined the enum in rust ?");
        }
    }
    
    /**
     * True when every bit of i2 is also set in i: hasFlag(6, 4) is true, hasFlag(6, 5) is false,
     * and hasFlag(x, 0) is true for any x.
     */
    public static final boolean hasFlag(int i, int i2) {
        return (i & i2) == i2;
    }
    
    /**
     * ORs one bit per list code: 1 sets 4, 2 sets 1, 3 sets 2, 4 sets 32, and 0 adds nothing.
     * Example: [1, 3] gives 6; an empty list gives 0; a repeated code sets its bit only once.
     */
    public static final int toListChangeFlags(List<Long> list) {
        int i = 0;
        for (Number number : list) {
            long longValue = number.longValue();
            ListChangeTypeCompanion companion = ListChangeType.Companion;
            companion.getClass();
            ListChangeType listChangeType;
            // The long is narrowed to int before matching, so only its low 32 bits decide the
            // case; codes outside 0 to 4 throw.
            int value = (int) longValue;
            switch (value) {
                case 0:
                    listChangeType = ListChangeType.None;
                    break;
                case 1:
                    listChangeType = ListChangeType.LinkedList;
                    break;
                case 2:
                    listChangeType = ListChangeType.AppliedList;
                    break;
                case 3:
                    listChangeType = ListChangeType.InvitedList;
                    break;
                case 4:
                    listChangeType = ListChangeType.ContentPositionList;
                    break;
                default:
                    throw new RuntimeException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Unmatched primitive enum value: LinkMicListChangeType with ").append(value)));
            }
            switch (listChangeType) {
                case LinkedList:
                    i = 4 | i;
                    break;
                case AppliedList:
                    i = 1 | i;
                    break;
                case InvitedList:
                    i = 2 | i;
                    break;
                case ContentPositionList:
                    i = 32 | i;
                    break;
                case None:
                    break;
            }
        }
        return i;
    }
    
    public static final KickOutReason toKickoutReason(int i) {
        // Codes at or past the constant count become Unknown after checkEnumRange; negative codes,
        // and any code from 9 up that is still below that count, reach default and throw.
        if (i >= KickOutReason.values().length) {
            KickOutReason kickOutReason = KickOutReason.Unknown;
            checkEnumRange(kickOutReason);
            return kickOutReason;
        }
        switch (i) {
            case 0:
                return KickOutReason.Unknown;
            case 1:
                return KickOutReason.FirstFrameTimeout;
            case 2:
                return KickOutReason.ByHost;
            case 3:
                return KickOutReason.RtcLostConnection;
            case 4:
                return KickOutReason.InviteTimeout;
            case 5:
                return KickOutReason.ByModerator;
            case 6:
                return KickOutReason.AnchorRtcLostConnection;
            case 7:
                return KickOutReason.KickOutAllGuests;
            case 8:
                return KickOutReason.ByPunish;
            default:
                throw new RuntimeException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Unmatched primitive enum value: LinkMicKickoutReason with ").append(i)));
        }
    }
    
    public static final AgreeStatus toAgreeStatus(int i) {
        // Only 1 means Agree; 0, negatives and every other code give Reject, with no range check.
        return i != 1 ? AgreeStatus.Reject : AgreeStatus.Agree;
    }
    
    public static final LinkmicShareRevenueSetting toShareRevenueSetting(int i) {
        // Codes 0 to 2 map directly; codes at or past the count default to
        // LinkmicShareRevenueNotSet, and negatives throw.
        if (i >= LinkmicShareRevenueSetting.values().length) {
            LinkmicShareRevenueSetting linkmicShareRevenueSetting = LinkmicShareRevenueSetting.LinkmicShareRevenueNotSet;
            checkEnumRange(linkmicShareRevenueSetting);
            return linkmicShareRevenueSetting;
        }
        switch (i) {
            case 0:
                return LinkmicShareRevenueSetting.LinkmicShareRevenueNotSet;
            case 1:
                return LinkmicShareRevenueSetting.LinkmicShareRevenueOpen;
            case 2:
                return LinkmicShareRevenueSetting.LinkmicShareRevenueClose;
            default:
                throw new RuntimeException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Unmatched primitive enum value: LinkmicShareRevenueSetting with ").append(i)));
        }
    }
    
    public static final AudienceUserReturnType toUserReturnType(int i) {
        // Codes 0 to 3 map directly; codes at or past the count default to None, and negatives
        // throw.
        if (i >= AudienceUserReturnType.values().length) {
            AudienceUserReturnType audienceUserReturnType = AudienceUserReturnType.None;
            checkEnumRange(audienceUserReturnType);
            return audienceUserReturnType;
        }
        switch (i) {
            case 0:
                return AudienceUserReturnType.None;
            case 1:
                return AudienceUserReturnType.PrivateMsg;
            case 2:
                return AudienceUserReturnType.Deeplink;
            case 3:
                return AudienceUserReturnType.Lineup;
            default:
                throw new RuntimeException(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Unmatched primitive enum value: LinkMicAudienceUserReturnType with ").append(i)));
        }
    }
}
