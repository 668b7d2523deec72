/*
 * Singleton callback that ignores its argument and logs an error-level message, under the
 * i18n_translation tag, that clearing all keva translations failed, inside a begin/end trace
 * section.
 */
package app.ui;

public final class ClearKevaErrorConsumer<T> implements Consumer2 {
    public static final ClearKevaErrorConsumer<?> INSTANCE = new ClearKevaErrorConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("I18nKevaManager@9da7.clearAllKevaTranslation$3");
        Logger26.error("i18n_translation", "clear all keva translation error");
        TraceLogger.end("I18nKevaManager@9da7.clearAllKevaTranslation$3");
    }
}
