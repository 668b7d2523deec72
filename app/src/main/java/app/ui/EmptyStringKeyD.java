/*
 * Passes the empty string to WritableValueHolder as its starting value.
 */
package app.ui;

public final class EmptyStringKeyD extends WritableValueHolder<String> {
    public EmptyStringKeyD() {
        super("");
    }
}
