/*
 * Immutable holder of a text, an int index and a sub-text; the constructor takes the index first,
 * before the two texts.
 */
package app.ui;

public final class RankTextWithIndex {
    public final CharSequence text;
    public final int index;
    public final CharSequence subText;

    public RankTextWithIndex(final int n, final CharSequence text, final CharSequence subText) {
        this.text = text;
        this.index = n;
        this.subText = subText;
    }
}
