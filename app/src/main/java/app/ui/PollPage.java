/*
 * Immutable pair of a paging offset and a flag saying whether more results remain.
 */
package app.ui;

public final class PollPage {
    public final boolean hasMore;
    public final int offset;

    public PollPage(int offset, boolean hasMore) {
        this.offset = offset;
        this.hasMore = hasMore;
    }
}
