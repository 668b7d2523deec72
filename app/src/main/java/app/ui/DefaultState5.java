/*
 * A tab event named "default" with a fixed timestamp of -1; INSTANCE is a shared instance.
 */
package app.ui;

public final class DefaultState5 extends TabEvent {
    public static final DefaultState5 INSTANCE = new DefaultState5();

    public DefaultState5() {
        super("default", -1L);
    }
}
