/*
 * Timed state named default, built with -1 as its second argument and shared through INSTANCE.
 */
package app.ui;

public final class DefaultState4 extends TimedState {
    public static final DefaultState4 INSTANCE = new DefaultState4();

    public DefaultState4() {
        super("default", -1L);
    }
}
