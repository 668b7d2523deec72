/*
 * Consumer that ignores the value it receives and triggers an effect-count report, wrapped in
 * trace begin and end calls that use one direct-message label.
 */
package app.ui;

public final class DirectMessageSettingConsumer<T> implements Consumer2 {
    public static final DirectMessageSettingConsumer INSTANCE = new DirectMessageSettingConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("UserSettingsApiManager@d79.updateDirectMessageSettingWithWriteBack$2");
        EffectCountReporter effectCountReporter = EffectCountReporter.INSTANCE;
        EffectCountReporter.reportEffectCount();
        TraceLogger.end("UserSettingsApiManager@d79.updateDirectMessageSettingWithWriteBack$2");
    }
}
