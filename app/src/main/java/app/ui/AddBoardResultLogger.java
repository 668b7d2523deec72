/*
 * Consumer that takes a Boolean result of a board add-or-refresh and logs it inside a TraceLogger
 * begin/end pair: true goes to BoardLogger.logDebug and false to logWarning.
 */
package app.ui;

public final class AddBoardResultLogger<T> implements Consumer2 {
    public static final AddBoardResultLogger INSTANCE = new AddBoardResultLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("V2BoardItemsContainer@8970.addOrRefreshBoard$1");
        // The cast unboxes the argument, so a null result throws NullPointerException rather than
        // taking the failure branch.
        if ((Boolean) obj) {
            BoardLogger.logDebug("V2BoardItemsContainer", "addOrRefreshBoard suc");
        } else {
            BoardLogger.logWarning("addOrRefreshBoard failed");
        }
        TraceLogger.end("V2BoardItemsContainer@8970.addOrRefreshBoard$1");
    }
}
