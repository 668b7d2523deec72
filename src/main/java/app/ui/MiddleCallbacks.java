/*
 * Pairs the middle view with the host it was attached to, for dispatchTouchEvent's dismiss
 * handling.
 */
package app.ui;

public final class MiddleCallbacks {
    public final EcSearchMiddleView host;
    public final SearchMiddleHost searchMiddleHost;

    public MiddleCallbacks(EcSearchMiddleView host, SearchMiddleHost searchMiddleHost) {
        this.host = host;
        this.searchMiddleHost = searchMiddleHost;
    }
}
