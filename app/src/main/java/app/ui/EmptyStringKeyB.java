/*
 * Passes the empty string to WritableValueHolder as its starting value.
 */
package app.ui;

public final class EmptyStringKeyB extends WritableValueHolder<String> {
    public EmptyStringKeyB() {
        super("");
    }
}
