/*
 * Enumerates share modes: none, one-way and two-way, in that ordinal order.
 */
package app.ui;

public enum ShareMode {
    NONE,
    ONEWAY,
    TWOWAY;

    ShareMode() {
    }
}
