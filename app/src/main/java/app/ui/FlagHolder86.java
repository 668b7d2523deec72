/*
 * Holds one mutable boolean flag, which stays false until a caller sets it.
 */
package app.ui;

public final class FlagHolder86 {
    public boolean enabled = false;
}
