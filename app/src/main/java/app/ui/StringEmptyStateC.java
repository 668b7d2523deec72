/*
 * String holder seeded with an empty string, so it starts non-null.
 */
package app.ui;

public final class StringEmptyStateC extends WritableValueHolder<String> {
    public StringEmptyStateC() {
        super("");
    }
}
