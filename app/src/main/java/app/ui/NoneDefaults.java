/*
 * Holds the compile-time int constant DEFAULT_NONE, equal to 0.
 */
package app.ui;

public final class NoneDefaults {

    public final static int DEFAULT_NONE = 0;
}
