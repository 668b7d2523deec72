/*
 * Singleton setting descriptor with id 22 and key allow_cohost_invite_during_multi_guest. It also
 * exposes a Long value and a flag observable.
 */
package app.ui;

public final class CohostInviteDuringMultiGuest extends AnchorSettingData {
    public static final CohostInviteDuringMultiGuest INSTANCE;
    public static final ObservableValue<Boolean> flagSetting;
    public static final ObservableValue<Long> longSetting;

    public CohostInviteDuringMultiGuest() {
        super(22, "allow_cohost_invite_during_multi_guest", ConfigKeys.allowCohostInviteDuringMultiGuest);
    }

    static {
        INSTANCE = new CohostInviteDuringMultiGuest();
        longSetting = ConfigKeys.cohostInviteDuringMultiGuestValue;
        // This is the same ConfigKeys object as CohostInviteDuringMultiGuestOnce.flagSetting, so
        // both settings share one flag.
        flagSetting = ConfigKeys.multiGuestCohostInviteFlag;
    }
}
