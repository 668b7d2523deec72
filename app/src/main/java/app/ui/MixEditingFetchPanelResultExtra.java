/*
 * Result extra carrying a hasMore flag, set to true by the constructor, with equals, hashCode and
 * toString all derived from that flag.
 */
package app.ui;

public final class MixEditingFetchPanelResultExtra {
    public final boolean hasMore;

    public MixEditingFetchPanelResultExtra() {
        this.hasMore = true;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.hasMore);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or an object of another type falls through to false; instances of this type are
        // compared only by hasMore.
        if (obj instanceof MixEditingFetchPanelResultExtra) {
            if (this.hasMore != ((MixEditingFetchPanelResultExtra) obj).hasMore) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("MixEditingFetchPanelResultExtra(hasMore=");
        sb.append(this.hasMore);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
