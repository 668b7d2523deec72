/*
 * Singleton setting descriptor with id 21 and key allow_guest_apply_during_cohost, backed by a
 * ConfigKeys entry.
 */
package app.ui;

public final class GuestApplyDuringCohostSetting extends AnchorSettingData {
    public static final GuestApplyDuringCohostSetting INSTANCE;

    public GuestApplyDuringCohostSetting() {
        super(21, "allow_guest_apply_during_cohost", ConfigKeys.allowGuestApplyDuringCohost);
    }

    static {
        INSTANCE = new GuestApplyDuringCohostSetting();
    }
}
