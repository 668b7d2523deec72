/*
 * Defines two play modes, TIME and PARK, with a private constructor.
 */
package app.ui;

public enum PlayMode {
    TIME,
    PARK;

    private PlayMode() {
    }
}
