/*
 * Exposes one shared instance, created at class initialization, with no state.
 */
package app.ui;

public final class DefaultHolder20 {

    public static final DefaultHolder20 INSTANCE = new DefaultHolder20();

}
