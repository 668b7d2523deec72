/*
 * Maps the imported InvitationStatus ordinals to case numbers, with ACCEPT as 1, DENY as 2 and
 * PENDING as 3, while anything else stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.advideo.InvitationStatus;

public final class InvitationStatusMap {
    // Switch case indices by InvitationStatus ordinal
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$commercialize$advideo$InvitationStatus;

    static {
        int[] map = new int[InvitationStatus.values().length];
        // If INVITATION_STATUS_ACCEPT is absent at run time, the error is swallowed and nothing is
        // written for it.
        try {
            map[InvitationStatus.INVITATION_STATUS_ACCEPT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[InvitationStatus.INVITATION_STATUS_DENY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[InvitationStatus.INVITATION_STATUS_PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$commercialize$advideo$InvitationStatus = map;
    }
}
