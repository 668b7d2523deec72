/*
 * Holds DEFAULT_VALUE 0 and creates a ConstantsSource when the class is initialized. Reads of this
 * compile-time constant are inlined and do not trigger that initialization.
 */
package app.ui;

public final class ConstantsHolder24 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new ConstantsSource();
    }
}
