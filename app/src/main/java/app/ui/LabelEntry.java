package app.ui;

/**
 * Immutable holder of a label, its value and an index.
 */
public final class LabelEntry {
    public final CharSequence label;
    public final CharSequence value;
    public final int index;

    public LabelEntry(int i, CharSequence charSequence, CharSequence charSequence2) {
        this.label = charSequence;
        this.value = charSequence2;
        this.index = i;
    }
}
