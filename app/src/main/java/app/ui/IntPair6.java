/*
 * Holds a mutable pair of ints, both zero until assigned; SizePair builds two of them.
 */
package app.ui;

public final class IntPair6 {
    public int first = 0;
    public int second = 0;
}
