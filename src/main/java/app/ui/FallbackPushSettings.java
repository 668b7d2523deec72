/*
 * Push settings object that keeps the request error that led to its creation.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

public final class FallbackPushSettings extends PushSettings {
    public final RequestException error;

    public FallbackPushSettings(RequestException commonResponse) {
        this.error = commonResponse;
    }
}
