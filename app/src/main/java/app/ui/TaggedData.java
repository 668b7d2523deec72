/*
 * Immutable record of a tag id, a start and end position and an attached data object; nothing
 * checks that start is at most end.
 */
package app.ui;

public final class TaggedData {
    public final Object data;
    public final int end;
    public final int start;
    public final int tagId;

    public TaggedData(int tagId, int start, int end, Object data) {
        this.data = data;
        this.tagId = tagId;
        this.start = start;
        this.end = end;
    }
}
