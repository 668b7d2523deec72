/*
 * Consumer that casts its argument to Throwable and passes only the message to
 * BoardLogger.logWarning, between TraceLogger begin and end calls that share one label.
 */
package app.ui;

public final class AddBoardErrorLogger<T> implements Consumer2 {
    public static final AddBoardErrorLogger INSTANCE = new AddBoardErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("V2BoardItemsContainer@8970.addOrRefreshBoard$2");
        BoardLogger.logWarning(((Throwable) obj).getMessage());
        TraceLogger.end("V2BoardItemsContainer@8970.addOrRefreshBoard$2");
    }
}
