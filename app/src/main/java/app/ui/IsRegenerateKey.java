/*
 * EventParam binding the name is_regenerate to Boolean values, with INSTANCE as the shared copy.
 */
package app.ui;

public final class IsRegenerateKey extends EventParam<Boolean> {
    public static final IsRegenerateKey INSTANCE = new IsRegenerateKey();

    public IsRegenerateKey() {
        super("is_regenerate");
    }
}
