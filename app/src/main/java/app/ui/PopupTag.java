/*
 * Immutable PopupPayload holding a single name, set at construction.
 */
package app.ui;

public final class PopupTag implements PopupPayload {
    public final String name;

    public PopupTag(String name) {
        this.name = name;
    }
}
