/*
 * Singleton setting descriptor with id 23 and key allow_cohost_invite_during_multi_guest_once. It
 * pairs an Integer value with a flag observable.
 */
package app.ui;

public final class CohostInviteDuringMultiGuestOnce extends AnchorSettingData {
    public static final CohostInviteDuringMultiGuestOnce INSTANCE;
    public static final ObservableValue<Boolean> flagSetting;
    public static final ObservableValue<Integer> intSetting;

    public CohostInviteDuringMultiGuestOnce() {
        super(23, "allow_cohost_invite_during_multi_guest_once", ConfigKeys.allowCohostInviteDuringMultiGuestOnce);
    }

    static {
        INSTANCE = new CohostInviteDuringMultiGuestOnce();
        intSetting = ConfigKeys.cohostInviteOnceValue;
        // Shares the multiGuestCohostInviteFlag object with CohostInviteDuringMultiGuest, so a
        // change shows up in both settings.
        flagSetting = ConfigKeys.multiGuestCohostInviteFlag;
    }
}
