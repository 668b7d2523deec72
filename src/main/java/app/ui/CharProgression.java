/*
 * An iterable range of chars from first up to the last element reachable with step 1, as computed
 * by getProgressionLastElement. Each iterator() call builds a fresh iterator from the three
 * fields.
 */
package app.ui;

import java.util.Iterator;

public class CharProgression implements Iterable<Character>, ChildIterable {
    public static final CharProgressionCompanion Companion = new CharProgressionCompanion(null);
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char c, char c2) {
        this.first = c;
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(c, c2, 1);
        this.step = 1;
    }

    @Override // java.lang.Iterable
    public final Iterator<Character> iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
