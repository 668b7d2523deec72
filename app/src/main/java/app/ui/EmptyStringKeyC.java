/*
 * Passes the empty string to WritableValueHolder as its starting value.
 */
package app.ui;

public final class EmptyStringKeyC extends WritableValueHolder<String> {
    public EmptyStringKeyC() {
        super("");
    }
}
