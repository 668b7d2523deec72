/*
 * Consumer that ignores its value and triggers an effect-count report, traced under the
 * private-account update label.
 */
package app.ui;

public final class PrivateAccountUpdateConsumer2<T> implements Consumer2 {
    public static final PrivateAccountUpdateConsumer2 INSTANCE = new PrivateAccountUpdateConsumer2<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("UserSettingsApiManager@d79.updatePrivateAccount$2");
        EffectCountReporter effectCountReporter = EffectCountReporter.INSTANCE;
        EffectCountReporter.reportEffectCount();
        TraceLogger.end("UserSettingsApiManager@d79.updatePrivateAccount$2");
    }
}
