/*
 * Immutable holder for one label string, set once at construction.
 */
package app.ui;

public final class LabelHolder2 {
    public final String label;

    public LabelHolder2(String label) {
        this.label = label;
    }
}
