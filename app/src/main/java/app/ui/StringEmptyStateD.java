/*
 * String holder seeded with an empty string, so it starts non-null.
 */
package app.ui;

public final class StringEmptyStateD extends WritableValueHolder<String> {
    public StringEmptyStateD() {
        super("");
    }
}
