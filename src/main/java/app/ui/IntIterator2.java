/*
 * Steps through an int progression from a start to an inclusive end by a fixed step, counting up
 * for a positive step and down otherwise.
 */
package app.ui;

import java.util.NoSuchElementException;

public final class IntIterator2 extends IntIterator {
    public final int end;
    public boolean hasMore;
    public int next;
    public final int step;

    public IntIterator2(int i, int i2, int i3) {
        this.step = i3;
        this.end = i2;
        // An empty range, such as start 5 and end 1 with step 2, sets hasMore to false and next to
        // the end.
        boolean z = true;
        if (i3 > 0) {
            if (i > i2) {
                z = false;
            }
        } else if (i < i2) {
            z = false;
        }
        this.hasMore = z;
        this.next = this.hasMore ? i : i2;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // Iteration stops only when next equals end exactly, so end has to be start plus a whole
        // number of steps. Example: start 1, end 7 and step 3 yield 1, 4, 7.
        if (i == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
            return i;
        }
        this.next = this.step + i;
        return i;
    }
}
