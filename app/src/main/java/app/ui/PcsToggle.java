/*
 * Wraps one immutable boolean flag that is set once at construction.
 */
package app.ui;

public final class PcsToggle {

    public final boolean enabled;

    public PcsToggle(boolean enabled) { this.enabled = enabled; }

}
