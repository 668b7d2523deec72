/*
 * Shared holder whose getValue comes unchanged from the base class and so returns null.
 */
package app.ui;

public final class EmptyValueHolder extends LazyValueHolder {
    public static final EmptyValueHolder INSTANCE = new EmptyValueHolder();
}
