/*
 * Holds one shared instance in INSTANCE; the class declares no other state.
 */
package app.ui;

public final class DefaultInstanceHolder2 {
    public static final DefaultInstanceHolder2 INSTANCE = new DefaultInstanceHolder2();
}
