/*
 * Declares an empty final class with only a public no-argument constructor.
 */
package app.ui;

public final class LabelPlaceholder {
    public LabelPlaceholder() {
    }
}
