/*
 * Immutable holder for feed request arguments; the constructor applies a bit mask that can null
 * out the cursor, scene name and request tag before the final fields are assigned.
 */
package app.ui;

public abstract class FeedRequestArgs {

    public final int pullType;
    public final int count;
    public final Integer cursor;
    public final FeedSource2 source;
    public final String sceneName;
    public final String requestTag;

    public FeedRequestArgs(int pullType, int count, Integer cursor, FeedSource2 source, String sceneName, String requestTag, int mask) {
        // Bits 4, 16 and 32 force cursor, scene name and tag to null whatever was passed; for
        // example, mask 20 (4 plus 16) clears cursor and scene but keeps the tag.
        Integer cursor2 = (mask & 4) != 0 ? null : cursor;
        String scene2 = (mask & 16) != 0 ? null : sceneName;
        String tag2 = (mask & 32) != 0 ? null : requestTag;
        
        this.pullType = pullType;
        this.count = count;
        this.cursor = cursor2;
        this.source = source;
        this.sceneName = scene2;
        this.requestTag = tag2;
    }

    public int getCount() { return this.count; }

    public Integer getCursor() { return this.cursor; }

    public FeedSource2 getSource() { return this.source; }
}
