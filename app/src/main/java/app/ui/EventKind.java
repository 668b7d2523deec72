/*
 * Generic event pairing a url string with typed parameters.
 */
package app.ui;

public class EventKind<P extends EventParams> {
    public final String url;
    public final P params;

    public EventKind(String url, P params) {
        this.url = url;
        this.params = params;
    }
}
