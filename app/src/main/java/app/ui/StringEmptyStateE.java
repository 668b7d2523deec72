/*
 * String holder seeded with an empty string, so it starts non-null.
 */
package app.ui;

public final class StringEmptyStateE extends WritableValueHolder<String> {
    public StringEmptyStateE() {
        super("");
    }
}
