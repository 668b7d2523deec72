/*
 * Holder whose value is null, shared through the singleton INSTANCE.
 */
package app.ui;

public final class NullValueHolder extends ValueHolder9 {
    public static final NullValueHolder INSTANCE = new NullValueHolder();

    public NullValueHolder() {
        super(null);
    }
}
