/*
 * Enumerates two parameter kinds, each carrying a fixed integer code that value() returns.
 */
package app.ui;

/** 0 = boolean, 1 = integer. */
public enum ParamType {
    BOOLEAN(0),
    INTEGER(1);

    public final int code;

    ParamType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }
}
