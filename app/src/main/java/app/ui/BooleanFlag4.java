/*
 * Mutable holder for one boolean flag, false until it is set.
 */
package app.ui;

public final class BooleanFlag4 {
    public boolean enabled;
}
