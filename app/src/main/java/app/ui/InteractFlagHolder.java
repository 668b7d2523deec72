/*
 * Mutable holder for one public enabled flag, false until set.
 */
package app.ui;

public final class InteractFlagHolder {
    public boolean enabled;
}
