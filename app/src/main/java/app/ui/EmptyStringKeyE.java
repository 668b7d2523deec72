/*
 * Passes the empty string to WritableValueHolder as its starting value.
 */
package app.ui;

public final class EmptyStringKeyE extends WritableValueHolder<String> {
    public EmptyStringKeyE() {
        super("");
    }
}
