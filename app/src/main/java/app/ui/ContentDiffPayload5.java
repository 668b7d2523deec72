/*
 * Immutable pair of flags saying whether an item's content and its background changed, with value
 * equality so two payloads carrying the same flags compare and hash alike.
 */
package app.ui;

public final class ContentDiffPayload5 {
    // 字段
    public final boolean isContentChanged;
    public final boolean isBackgroundChanged;

    // 构造函数
    public ContentDiffPayload5(boolean isContentChanged, boolean isBackgroundChanged) {
        this.isContentChanged = isContentChanged;
        this.isBackgroundChanged = isBackgroundChanged;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DiffPayload(content=").append(isContentChanged)
                .append(", background=").append(isBackgroundChanged).append(')'));
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Each flag is folded in field order with factor 31, covering the same two fields that
        // equals compares.
        result = 31 * result + ViewUtils5.hashBoolean(isContentChanged);
        result = 31 * result + ViewUtils5.hashBoolean(isBackgroundChanged);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Only instances of this final class can match, and then both flags must be equal.
        if (!(obj instanceof ContentDiffPayload5)) return false;
        ContentDiffPayload5 that = (ContentDiffPayload5) obj;
        if (this.isContentChanged != that.isContentChanged) return false;
        if (this.isBackgroundChanged != that.isBackgroundChanged) return false;
        return true;
    }
}
