/*
 * String holder seeded with an empty string, so it starts non-null.
 */
package app.ui;

public final class StringEmptyStateA extends WritableValueHolder<String> {
    public StringEmptyStateA() {
        super("");
    }
}
