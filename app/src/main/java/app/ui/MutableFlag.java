/*
 * Mutable boolean box, false until set, so callers can share one flag by reference.
 */
package app.ui;

public final class MutableFlag {
    public boolean value;
}
