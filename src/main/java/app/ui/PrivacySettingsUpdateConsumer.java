/*
 * Consumer that ignores its value and triggers an effect-count report, wrapped in a trace section
 * labelled for privacy-settings updates.
 */
package app.ui;

public final class PrivacySettingsUpdateConsumer<T> implements Consumer2 {
    public static final PrivacySettingsUpdateConsumer INSTANCE = new PrivacySettingsUpdateConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("UserSettingsApiManager@d79.updatePrivacySettings$2");
        EffectCountReporter effectCountReporter = EffectCountReporter.INSTANCE;
        EffectCountReporter.reportEffectCount();
        TraceLogger.end("UserSettingsApiManager@d79.updatePrivacySettings$2");
    }
}
