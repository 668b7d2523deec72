/*
 * Holds one mutable public boolean that callers read and set directly.
 */
package app.ui;

public final class PoiDetailFlagHolder {

    public boolean flag;
}
