/*
 * Holds a shared singleton instance and a volatile flag that is off by default and visible across
 * threads.
 */
package app.ui;

public final class SwitchState {
    public static final SwitchState instance = new SwitchState();
    public static volatile boolean enabled = false;
}
