/*
 * Immutable pairing of an integer mode with an int array pattern; the array reference is stored
 * exactly as passed.
 */
package app.ui;

public class IndexPattern {
    public static final int DEFAULT_MODE = 0;
    public final int mode;
    public final int[] pattern;

    public IndexPattern(int i, int[] iArr) {
        this.mode = i;
        this.pattern = iArr;
    }
}
