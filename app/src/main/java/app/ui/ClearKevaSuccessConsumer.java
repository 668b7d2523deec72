/*
 * Singleton callback, the success counterpart of ClearKevaErrorConsumer by its trace label, that
 * ignores its argument and logs an info-level message that clearing all keva translations
 * succeeded.
 */
package app.ui;

public final class ClearKevaSuccessConsumer<T> implements Consumer2 {
    public static final ClearKevaSuccessConsumer<?> INSTANCE = new ClearKevaSuccessConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("I18nKevaManager@9da7.clearAllKevaTranslation$2");
        Logger26.info("i18n_translation", "clear all keva translation success");
        TraceLogger.end("I18nKevaManager@9da7.clearAllKevaTranslation$2");
    }
}
