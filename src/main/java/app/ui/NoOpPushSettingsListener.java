/*
 * Push settings callback that ignores both received settings and failures.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

public final class NoOpPushSettingsListener implements PushSettingsCallback {
    @Override
    public void onSettingsReceived(PushSettings pushSettings) {
    }

    @Override
    public void onFailed(Exception exc) {
    }
}
