/*
 * Mutable holder for a single string, which stays null until a caller assigns it.
 */
package app.ui;

public final class PoiTextHolder {
    public String value;

    public PoiTextHolder() {
        super();
        this.value = null;
    }
}
