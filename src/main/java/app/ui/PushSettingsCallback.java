/*
 * A callback for a push-settings fetch. onSettingsReceived receives the PushSettings and onFailed
 * receives the exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

public interface PushSettingsCallback {
    void onFailed(Exception exc);

    void onSettingsReceived(PushSettings pushSettings);
}
