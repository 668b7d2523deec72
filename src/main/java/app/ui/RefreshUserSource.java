/*
 * Observable source whose subscribe starts one multi-host user refresh per subscriber and reports
 * back through a RefreshUserCallback bound to that subscriber's emitter.
 */
package app.ui;

public final class RefreshUserSource<T> implements SubscribeSource {
    public final String callSource;

    public RefreshUserSource(String callSource) {
        this.callSource = callSource;
    }

    @Override
    public final void subscribe(ResultEmitter emitter) {
        TraceLogger.begin("CoHostRefreshUserHelper@8ffc.handleRefreshUser$refreshUserDisposable$1");
        // The emitter is cast to DefaultResultEmitter, so any other emitter type fails with
        // ClassCastException.
        LiveInteractServices.getMultiHostService().refreshUser(new RefreshUserCallback((DefaultResultEmitter) emitter, this.callSource));
        TraceLogger.end("CoHostRefreshUserHelper@8ffc.handleRefreshUser$refreshUserDisposable$1");
    }
}
