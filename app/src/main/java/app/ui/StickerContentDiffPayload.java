/*
 * Immutable two-flag value for sticker content, holding content and background. Equality and
 * hashing use both flags, and toString writes them in that order.
 */
package app.ui;

public final class StickerContentDiffPayload {
    public final boolean content;
    public final boolean background;

    public StickerContentDiffPayload(boolean content, boolean background) {
        this.content = content;
        this.background = background;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerContentDiffPayload)) {
            return false;
        }
        StickerContentDiffPayload stickerContentDiffPayload = (StickerContentDiffPayload) obj;
        if (this.content != stickerContentDiffPayload.content) {
            return false;
        }
        return this.background == stickerContentDiffPayload.background;
    }

    @Override
    public final int hashCode() {
        // Multiplies the content hash by 31 and adds the background hash, so payloads that are
        // equal by both flags always share a hash.
        return (ViewUtils5.hashBoolean(this.content) * 31) + ViewUtils5.hashBoolean(this.background);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Prints the generic DiffPayload label, so a log line does not show that it came from the
        // sticker payload.
        sb.append("DiffPayload(content=");
        sb.append(this.content);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(')');
        return StringBuilderUtils.finish(sb);
    }
}
