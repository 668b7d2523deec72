/*
 * Passes the empty string to WritableValueHolder as its starting value.
 */
package app.ui;

public final class EmptyStringKeyG extends WritableValueHolder<String> {
    public EmptyStringKeyG() {
        super("");
    }
}
