/*
 * Final class with no state, offering one INSTANCE created at class load.
 */
package app.ui;

public final class EmptyHolder168 {
    public static final EmptyHolder168 INSTANCE = new EmptyHolder168();
}
