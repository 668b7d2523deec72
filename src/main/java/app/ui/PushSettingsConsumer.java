/*
 * Stateless consumer shared through INSTANCE. It casts each accepted value to PushSettings and
 * hands it to UpdateSettingServiceDelegate.update, with trace begin and end calls around the work.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

public final class PushSettingsConsumer<T> implements ValueConsumer {
    public static final PushSettingsConsumer INSTANCE = new PushSettingsConsumer<>();

    public PushSettingsConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PushSettingsLoginVM@db7f.requestPushSettings$2");
        // A value of any other type throws ClassCastException before any update is made.
        PushSettings pushSettings2 = (PushSettings) obj;
        UpdateSettingServiceDelegate updateSettingServiceDelegate = UpdateSettingServiceDelegate.INSTANCE;
        updateSettingServiceDelegate.update(pushSettings2);
        TraceLogger.end("PushSettingsLoginVM@db7f.requestPushSettings$2");
    }
}
