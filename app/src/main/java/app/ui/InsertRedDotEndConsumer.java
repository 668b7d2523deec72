/*
 * Shared stateless consumer that ignores whatever value it receives and only records an empty
 * begin/end trace span under its fixed label.
 */
package app.ui;

public final class InsertRedDotEndConsumer<T> implements Consumer2 {
    public static final InsertRedDotEndConsumer INSTANCE = new InsertRedDotEndConsumer<>();

    @Override // app.ui.ValueConsumer
    public final void accept(Object obj) {
        TraceLogger.begin("FriendsRedDotGidsService@4d7d.insertSingleEntity$dis$3");
        TraceLogger.end("FriendsRedDotGidsService@4d7d.insertSingleEntity$dis$3");
    }
}
