/*
 * Immutable AiTagMarker value carrying one flag; equality, hash and text all derive from that flag
 * alone, so two instances with the same flag are equal.
 */
package app.ui;

public final class ClearAllSelection implements AiTagMarker {
    public final boolean fromClearLast;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearAllSelection) || this.fromClearLast != ((ClearAllSelection) obj).fromClearLast) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashBoolean(this.fromClearLast);
    }

    @Override
    public final String toString() {
        // Builds text such as "ClearAll(isFromClearLastSelection=true)" in a pooled builder;
        // release hands back the finished string.
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("ClearAll(isFromClearLastSelection=");
        sb.append(this.fromClearLast);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }

    public ClearAllSelection(boolean fromClearLast) {
        this.fromClearLast = fromClearLast;
    }
}
