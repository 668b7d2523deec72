/*
 * String holder seeded with an empty string, so it starts non-null.
 */
package app.ui;

public final class StringEmptyStateB extends WritableValueHolder<String> {
    public StringEmptyStateB() {
        super("");
    }
}
