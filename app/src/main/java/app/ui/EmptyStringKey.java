/*
 * Passes the empty string to WritableValueHolder as its starting value.
 */
package app.ui;

public final class EmptyStringKey extends WritableValueHolder<String> {
    public EmptyStringKey() {
        super("");
    }
}
