/*
 * Immutable name and value pair stored as a PopupPayload.
 */
package app.ui;

public final class PopupRecord implements PopupPayload {
    public final String name;
    public final String value;

    public PopupRecord(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
