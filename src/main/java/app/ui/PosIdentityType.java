/*
 * Enum of position identity kinds. into converts each kind to the wire enum
 * LinkMicPosIdentityType, and intoInt gives its wire number.
 */
package app.ui;

public enum PosIdentityType {
    EmptySlot,
    RtcUserId,
    RtcStreamId,
    LiveUserId;

    public static final PosIdentityTypeCompanion Companion = new PosIdentityTypeCompanion();

    /**
     * Maps by ordinal, so these constants must stay in the same order as the wire enum. Reordering
     * them would change every mapping.
     */
    public final LinkMicPosIdentityType into() {
        int i = ordinal();
        if (i == 0) {
            return LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_EMPTY_SLOT;
        }
        if (i == 1) {
            return LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_RTC_USER_ID;
        }
        if (i == 2) {
            return LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_RTC_STREAM_ID;
        }
        if (i == 3) {
            return LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_LIVE_USER_ID;
        }
        // Reached only for an ordinal outside 0 to 3, which none of the four constants produce.
        throw new NoWhenBranchException();
    }

    /**
     * Returns the ordinal itself; for example, RtcStreamId gives 2, which matches the value of the
     * corresponding LinkMicPosIdentityType constant.
     */
    public final int intoInt() {
        int i = ordinal();
        int i2 = 0;
        if (i != 0) {
            i2 = 1;
            if (i != 1) {
                i2 = 2;
                if (i != 2) {
                    i2 = 3;
                    if (i != 3) {
                        throw new NoWhenBranchException();
                    }
                }
            }
        }
        return i2;
    }
}
