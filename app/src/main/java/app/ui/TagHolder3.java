/*
 * Immutable holder for one label string, set once in the constructor.
 */
package app.ui;

public final class TagHolder3 {
    public final String label;

    public TagHolder3(String label) {
        this.label = label;
    }
}
