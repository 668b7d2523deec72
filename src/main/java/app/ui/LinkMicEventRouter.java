/*
 * Translates a numeric link-mic type id into an InviteType and stores it on the live match
 * helper's interact state, the same state PkPairingPopup writes directly. Listed ids each get one
 * switch case, almost all mapping to the same-numbered constant. Any other id goes through
 * ModeResolver when the flexible invite-type setting is enabled, or else becomes TYPE_UNKNOWN with
 * the raw id saved on the mode state. Every path makes one setInviteType call and returns.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostUseFlexibleInviteTypeStore;

/**
 * Maps a link-mic type id to the invite type stored in the interact state.
 */
public final class LinkMicEventRouter {
    public static final int NONE = 0;

    /**
     * Accepts any int and returns nothing; the outcome is the interact state's invite type and,
     * for unlisted ids on the non-flexible path, the mode state's typeId. The interact state is
     * fetched anew in each branch, so the write lands on whatever state the helper holds at call
     * time.
     */
    public static void dispatchLinkMicEvent(int typeId) {
        // Ids covered explicitly: 0 to 2, 5, 7, 9 to 12, 15 to 17, 20, 21, 23, 26 to 34, 36 to 41
        // and 43 to 59. The gaps 3, 4, 6, 8, 13, 14, 18, 19, 22, 24, 25, 35 and 42, plus negatives
        // and anything above 59, reach default.
        switch (typeId) {
            // Each case ends in return; a new case without it would fall through and overwrite the
            // invite type with the next case's value.
            case 0:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_0);
                return;
            case 1:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_1);
                return;
            case 2:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_2);
                return;
            case 5:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_5);
                return;
            case 7:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_7);
                return;
            case 9:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_9);
                return;
            case 10:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_10);
                return;
            case 11:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_11);
                return;
            // Id 11 yields TYPE_11, the value PkPairingPopup sets for a non-guest pairing popup.
            case 12:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_12);
                return;
            case 15:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_15);
                return;
            case 16:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_16);
                return;
            case 17:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_17);
                return;
            case 20:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_20);
                return;
            case 21:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_21);
                return;
            case 23:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_23);
                return;
            case 26:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_26);
                return;
            case 27:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_27);
                return;
            case 28:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_28);
                return;
            // Id 29 yields TYPE_29, the value PkPairingPopup sets for a guest.
            case 29:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_29);
                return;
            case 30:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_30);
                return;
            case 31:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_31);
                return;
            case 32:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_32);
                return;
            case 33:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_33);
                return;
            case 34:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_34);
                return;
            case 36:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_36);
                return;
            case 37:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_37);
                return;
            case 38:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_38);
                return;
            case 39:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_39);
                return;
            case 40:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_40);
                return;
            case 41:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_41);
                return;
            // Id 43 is the one explicit case whose constant does not share its number: it stores
            // TYPE_7, so ids 7 and 43 leave identical invite types.
            case 43:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_7);
                return;
            case 44:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_44);
                return;
            case 45:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_45);
                return;
            case 46:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_46);
                return;
            case 47:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_47);
                return;
            case 48:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_48);
                return;
            case 49:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_49);
                return;
            case 50:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_50);
                return;
            case 51:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_51);
                return;
            case 52:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_52);
                return;
            case 53:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_53);
                return;
            case 54:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_54);
                return;
            case 55:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_55);
                return;
            case 56:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_56);
                return;
            case 57:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_57);
                return;
            case 58:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_58);
                return;
            case 59:
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_59);
                return;
            // Example: typeId 3 with the flexible setting off stores TYPE_UNKNOWN and sets
            // modeState.typeId to 3; with it on, the stored type is whatever
            // ModeResolver.resolve(3) returns and typeId is left unchanged.
            default:
                // The setting is read on every call, so toggling it changes how the next unlisted
                // id is handled.
                if (CohostUseFlexibleInviteTypeStore.INSTANCE.isEnabled()) {
                    LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(ModeResolver.resolve(typeId));
                    return;
                }
                // TYPE_UNKNOWN alone would lose which id arrived, so the raw value is kept on the
                // mode state next.
                LiveInteractServices.getLiveMatchHelper().getInteractState().setInviteType(InviteType.TYPE_UNKNOWN);
                // getModeState must return a non-null object here, since its field is assigned
                // directly.
                LiveInteractServices.getLiveMatchHelper().getInteractState().getModeState().typeId = typeId;
                return;
        }
    }
}
