/*
 * Holds three final flags (content, background and msgStatus) with value equality, hashing and a
 * readable string form. The constructors and copy take an int mask whose bits pick a source for
 * each flag. In the constructor, a set bit forces that flag to false. In copy, a set bit takes the
 * flag from an existing payload instead of from the argument.
 */
package app.ui;

public final class MediaDiffPayload {
    public final boolean background;
    public final boolean content;
    public final boolean msgStatus;

    /**
     * Mask 7 sets bits 1 and 2, so content and background are both forced false; all three flags
     * end up false.
     */
    public MediaDiffPayload() {
        this(false, false, 7);
    }

    // Each set bit in mask replaces the matching argument with false; msgStatus is always false here
    public MediaDiffPayload(boolean content, boolean background, int mask) {
        this((mask & 1) != 0 ? false : content, (mask & 2) != 0 ? false : background, false);
    }

    public MediaDiffPayload(boolean content, boolean background, boolean msgStatus) {
        this.content = content;
        this.background = background;
        this.msgStatus = msgStatus;
    }

    // Bits 1 and 4 of mask keep the payload's content and msgStatus; background is kept only with bit 2, else false
    public static MediaDiffPayload copy(MediaDiffPayload mediaDiffPayload, boolean content, boolean msgStatus, int mask) {
        boolean newContent = content;
        boolean newBackground = false;
        boolean newMsgStatus = msgStatus;
        // Example: copy(p, true, false, 1) yields content from p, background false and msgStatus
        // false.
        if ((mask & 1) != 0) {
            newContent = mediaDiffPayload.content;
        }
        if ((mask & 2) != 0) {
            newBackground = mediaDiffPayload.background;
        }
        if ((mask & 4) != 0) {
            newMsgStatus = mediaDiffPayload.msgStatus;
        }
        return new MediaDiffPayload(newContent, newBackground, newMsgStatus);
    }

    public String toString() {
        // Produces text such as "MediaDiffPayload(content=true, background=false,
        // msgStatus=false)".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MediaDiffPayload(content=").append(this.content).append(", background=").append(this.background).append(", msgStatus=").append(this.msgStatus).append(')'));
    }

    public int hashCode() {
        // Combines the three flag hashes in field order with multiplier 31. These are the same
        // fields that equals compares, so equal payloads hash alike.
        return (((ViewUtils5.hashBoolean(this.content) * 31) + ViewUtils5.hashBoolean(this.background)) * 31) + ViewUtils5.hashBoolean(this.msgStatus);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaDiffPayload)) {
            return false;
        }
        MediaDiffPayload mediaDiffPayload = (MediaDiffPayload) obj;
        return this.content == mediaDiffPayload.content && this.background == mediaDiffPayload.background && this.msgStatus == mediaDiffPayload.msgStatus;
    }
}
