/*
 * Error consumer that casts its argument to Throwable and logs it through Logger20 inside a named
 * trace section; a non-Throwable argument throws ClassCastException.
 */
package app.ui;

public final class ErrorLogConsumer<T> implements Consumer2 {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("MultiMatchAudiencePresenter@edb8.checkBattleScoreCompensation$dispose$2");
        Logger20.logError((Throwable) obj);
        TraceSection.end("MultiMatchAudiencePresenter@edb8.checkBattleScoreCompensation$dispose$2");
    }
}
