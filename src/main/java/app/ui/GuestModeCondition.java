/*
 * Feature flag "guest_mode" that asks the guest mode service, looked up through ServiceManager on
 * every check, whether the app is in guest mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.IGuestModeService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class GuestModeCondition extends FeatureFlag {
    public static final GuestModeCondition INSTANCE = new GuestModeCondition();

    @Override
    public final String getName() {
        return "guest_mode";
    }

    @Override
    public final boolean isEnabled() {
        return ServiceManager.get().getService(IGuestModeService.class).isGuestMode();
    }
}
