/*
 * Immutable bundle of the Android Context plus app version, device, install and channel strings,
 * fixed at construction and read through public final fields.
 */
package app.ui;

import android.content.Context;

public final class DispatchContext {
    public final Context app;
    public final String appVersion;
    public final String deviceId;
    public final String installId;
    public final String channel;

    public DispatchContext(Context app, String appVersion, String deviceId, String installId, String channel) {
        this.app = app;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.installId = installId;
        this.channel = channel;
    }
}
