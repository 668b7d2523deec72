/*
 * Two registration modes, IMMEDIATE and REGISTER_EXCEPTION, in that ordinal order.
 */
package app.ui;

public enum RegisterMode {
    IMMEDIATE,
    REGISTER_EXCEPTION;

    private RegisterMode() {}
}
