/*
 * Immutable holder that pairs label and value text with an integer index, all set once in the
 * constructor.
 */
package app.ui;

public final class LabelEntry {
    public final CharSequence label;
    public final CharSequence value;
    public final int index;

    public LabelEntry(int index, CharSequence label, CharSequence value) {
        this.label = label;
        this.value = value;
        this.index = index;
    }
}
