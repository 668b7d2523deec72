/*
 * Grants only when both the audio and wifi checks from AccountService return 0; the bundle is
 * ignored.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import service.AccountService;

public final class DefaultPermissionChecker implements PermissionChecker {

    public static final DefaultPermissionChecker INSTANCE = new DefaultPermissionChecker();

    @Override
    public boolean hasPermission(Context context, Bundle bundle) {
        boolean hasAudio = AccountService.INSTANCE.get().checkAudioPermission(context) == 0;
        // Both checks run every time, even when audio is already denied.
        boolean hasWifi = AccountService.INSTANCE.get().checkWifiPermission(context) == 0;
        return hasAudio && hasWifi;
    }
}
