/*
 * Shared stateless consumer that discards its input and only opens and closes a trace span with no
 * work between the two calls.
 */
package app.ui;

public final class InsertRedDotStartConsumer<T> implements Consumer2 {
    public static final InsertRedDotStartConsumer INSTANCE = new InsertRedDotStartConsumer<>();

    @Override // app.ui.ValueConsumer
    public final void accept(Object obj) {
        TraceLogger.begin("FriendsRedDotGidsService@4d7d.insertSingleEntity$dis$2");
        TraceLogger.end("FriendsRedDotGidsService@4d7d.insertSingleEntity$dis$2");
    }
}
