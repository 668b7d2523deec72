/*
 * Holds one public mutable long cursor that starts at zero.
 */
package app.ui;

public final class PoiCursorHolder {
    public long cursor = 0;
}
