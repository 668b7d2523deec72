/*
 * Consumer that ignores its argument and only records a begin/end trace pair under one fixed
 * reminder popup label.
 */
package app.ui;

public final class ReminderPopupShownConsumer<T> implements EventConsumer {
    public static final ReminderPopupShownConsumer INSTANCE = new ReminderPopupShownConsumer<>();

    @Override
    public final void accept(Object o) {
        LambdaTrace.begin("ReminderPopupHelper@dbf3.showPrivacyReminderPopup$1$1$1$2");
        LambdaTrace.end("ReminderPopupHelper@dbf3.showPrivacyReminderPopup$1$1$1$2");
    }
}
