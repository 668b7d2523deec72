/*
 * Passes a null String to WritableValueHolder as the holder's starting value.
 */
package app.ui;

public final class NullStringKey extends WritableValueHolder<String> {
    public NullStringKey() {
        super(null);
    }
}
