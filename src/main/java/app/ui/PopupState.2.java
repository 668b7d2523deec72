package app.ui;

/**
 * Immutable name/value pair; the constructor stores both arguments unchecked, nulls included.
 */
public final class PopupState implements PopupPayload {
    public final String name;
    public final String value;

    public PopupState(String str, String str2) {
        this.name = str;
        this.value = str2;
    }
}
