/*
 * Mutable holder for a listener and an int value; IntValueHolderSetter writes the value.
 */
package app.ui;

public final class PoiValueHolder {
    public PoiListener listener;
    public int value;
}
