/*
 * Iterates an int array from front to back through IntIterator's nextInt.
 */
package app.ui;

import java.util.NoSuchElementException;

public final class IntArrayIterator extends IntIterator {
    public int index;
    public final int[] values;

    public IntArrayIterator(int[] iArr) {
        this.values = iArr;
    }

    @Override
    public final boolean hasNext() {
        if (this.index < this.values.length) {
            return true;
        }
        return false;
    }

    @Override
    public final int nextInt() {
        try {
            int[] iArr = this.values;
            int i = this.index;
            this.index = i + 1;
            return iArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoing the increment keeps index at the array length, so hasNext stays false.
            // Example: for {7, 9} the calls return 7, then 9, then throw with index left at 2.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
