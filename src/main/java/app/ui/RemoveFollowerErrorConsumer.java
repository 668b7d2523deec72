/*
 * Error consumer. A server API exception is shown to the user via ErrorToaster2 with the app
 * context; any other non-null throwable goes to ErrorReporter5; null does nothing.
 */
package app.ui;

public final class RemoveFollowerErrorConsumer<T> implements Consumer2 {
    public static final RemoveFollowerErrorConsumer INSTANCE = new RemoveFollowerErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RelationSearchVM@d9b7.removeFollower$2");
        Throwable th = (Throwable)obj;
        if (th instanceof ApiServerException2) {
            ErrorToaster2.showError(AppContextHolder20.getAppContext(), (ApiServerException2)th);
        } else if (th != null) {
            ErrorReporter5.report(th);
        }
        TraceLogger.end("RelationSearchVM@d9b7.removeFollower$2");
    }
}
