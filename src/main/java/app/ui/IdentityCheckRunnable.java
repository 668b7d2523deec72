/*
 * Runnable that tracks an identity-check event. It uses the captured session key and scene, plus
 * the order-submit and bottom view models, which it reads from the click handler at run time.
 */
package app.ui;

public final class IdentityCheckRunnable implements Runnable {
    public final String sessionKey;
    public final IdentityClickHandler clickHandler;
    public final String scene;

    public IdentityCheckRunnable(String sessionKey, IdentityClickHandler clickHandler, String scene) {
        this.sessionKey = sessionKey;
        this.clickHandler = clickHandler;
        this.scene = scene;
    }

    @Override
    public void run() {
        AppMethodBeat.begin("SeaIdentityChecker@5a30.check$2");
        try {
            String key = this.sessionKey;
            IdentityClickHandler handler = this.clickHandler;
            EventTracker25.trackIdentityCheck(key, handler.orderSubmitViewModel, this.scene, handler.ospBottomViewModel);
        } catch (Throwable e) {
            // Ignorable throwables are swallowed. Any other throwable is rethrown, and the end
            // tracing marker is then never recorded.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        AppMethodBeat.end("SeaIdentityChecker@5a30.check$2");
    }
}
