/*
 * Immutable name and value pair typed as a PopupPayload trace entry.
 */
package app.ui;

public final class PopupTrace implements PopupPayload {
    public final String name;
    public final String value;

    public PopupTrace(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
