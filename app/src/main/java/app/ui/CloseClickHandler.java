/*
 * Click consumer that ignores its argument and only opens and closes one trace section under a
 * fixed label.
 */
package app.ui;

public final class CloseClickHandler<T> implements Consumer2 {
    public static final CloseClickHandler INSTANCE = new CloseClickHandler<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AgeDownReminderHelper@5370.onClickClose$2");
        TraceLogger.end("AgeDownReminderHelper@5370.onClickClose$2");
    }
}
