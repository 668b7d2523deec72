/*
 * Value object wrapping a single tab index; equality and hash use only that index.
 */
package app.ui;

public final class StickerTabInfo {
    public final int index;

    public StickerTabInfo() {
        // Defaults the index to -1. Nothing here validates the index, so negative values are
        // stored as they are.
        this(-1);
    }

    public StickerTabInfo(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StickerTabInfo)) return false;
        final StickerTabInfo __other = (StickerTabInfo) other;
        if (this.index != __other.index) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The index itself is the hash, so equal indexes hash alike.
        return index;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("StickerTabInfo(index=");
        sb.append(index);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
