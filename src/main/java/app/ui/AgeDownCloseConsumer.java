/*
 * Consumer that ignores its argument and only records a begin/end trace pair under one fixed
 * label.
 */
package app.ui;

public final class AgeDownCloseConsumer<T> implements EventConsumer {
    public static final AgeDownCloseConsumer INSTANCE = new AgeDownCloseConsumer<>();

    @Override
    public final void accept(Object o) {
        LambdaTrace.begin("AgeDownReminderHelper@5370.onClickClose$3");
        LambdaTrace.end("AgeDownReminderHelper@5370.onClickClose$3");
    }
}
