/*
 * Tests where a view's start and end fall relative to a pair of bounds. Callers set the four
 * coordinates and the flags mask on the shared fields, then call matchesFlags.
 */
package app.ui;

public final class BoundsCheck {
    public int flags;
    public int boundsStart;
    public int boundsEnd;
    public int viewStart;
    public int viewEnd;

    /**
     * The mask holds four 3-bit groups, where 1 means greater, 2 equal and 4 less. In order, they
     * compare viewStart with boundsStart, viewStart with boundsEnd, viewEnd with boundsStart, and
     * viewEnd with boundsEnd. A group with no bits set is skipped, so flags 0 returns true.
     */
    public boolean matchesFlags() {
        int mask = this.flags;

        if ((mask & 7) != 0) {
            int expected = this.viewStart > this.boundsStart ? 1 : (this.viewStart == this.boundsStart ? 2 : 4);
            int required = expected << 0;
            if ((required & mask) == 0) {
                return false;
            }
        }

        if ((mask & 0x70) != 0) {
            int expected = this.viewStart > this.boundsEnd ? 1 : (this.viewStart == this.boundsEnd ? 2 : 4);
            int required = expected << 4;
            if ((required & mask) == 0) {
                return false;
            }
        }

        if ((mask & 0x700) != 0) {
            int expected = this.viewEnd > this.boundsStart ? 1 : (this.viewEnd == this.boundsStart ? 2 : 4);
            int required = expected << 8;
            if ((required & mask) == 0) {
                return false;
            }
        }

        if ((mask & 0x7000) != 0) {
            int expected = this.viewEnd > this.boundsEnd ? 1 : (this.viewEnd == this.boundsEnd ? 2 : 4);
            int required = expected << 12;
            if ((required & mask) == 0) {
                return false;
            }
        }

        return true;
    }
}
