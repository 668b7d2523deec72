/*
 * Maps the interact service's numeric role type to an InteractRole: 0 gives AUDIENCE, 1 gives
 * GUEST and 2 gives HOST.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

public final class InteractRoleResolver {
    public static InteractRole resolve() {
        int seatRole = ((IInteractService) ServiceLocator26.getService(IInteractService.class)).getRoleType();
        if (seatRole == 0) {
            return InteractRole.AUDIENCE;
        }
        if (seatRole == 1) {
            return InteractRole.GUEST;
        }
        if (seatRole == 2) {
            return InteractRole.HOST;
        }
        // Any other value, for example 5 or -1, falls back to AUDIENCE.
        return InteractRole.AUDIENCE;
    }
}
