/*
 * Immutable popup description as a PopupPayload: key, title, url, route, an integer priority and
 * an enabled flag, all set once in the constructor with no checks.
 */
package app.ui;

public final class PopupSpec implements PopupPayload {
    public final String popupKey;
    public final String title;
    public final String url;
    public final String route;
    public final int priority;
    public final boolean enabled;

    public PopupSpec(String popupKey, String title, String url, String route, int priority, boolean enabled) {
        this.popupKey = popupKey;
        this.title = title;
        this.url = url;
        this.route = route;
        this.priority = priority;
        this.enabled = enabled;
    }
}
