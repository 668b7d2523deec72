/*
 * Passes the empty string to WritableValueHolder as its starting value.
 */
package app.ui;

public final class EmptyStringKeyF extends WritableValueHolder<String> {
    public EmptyStringKeyF() {
        super("");
    }
}
