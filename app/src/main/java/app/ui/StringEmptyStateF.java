/*
 * String holder seeded with an empty string, so it starts non-null.
 */
package app.ui;

public final class StringEmptyStateF extends WritableValueHolder<String> {
    public StringEmptyStateF() {
        super("");
    }
}
