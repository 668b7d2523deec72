/*
 * Immutable pairing of a label string with an integer position, both fixed at construction.
 */
package app.ui;

public final class IndexedLabel {
    public final String label;
    public final int position;

    public IndexedLabel(int position, String label) {
        super();
        this.position = position;
        this.label = label;
    }
}
