/*
 * Value item whose block type is fixed at 1, so every instance carries the same type. Equality,
 * hashing and the PlaybookComparable item check all compare that type.
 */
package app.ui;

public final class ApplierGifterBlockInfo implements PlaybookComparable<Object> {
    public final int blockType = 1;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplierGifterBlockInfo)) {
            return false;
        }
        ApplierGifterBlockInfo applierGifterBlockInfo = (ApplierGifterBlockInfo) other;
        return this.blockType == applierGifterBlockInfo.blockType;
    }

    @Override
    public final int hashCode() {
        return this.blockType;
    }

    @Override
    public final String toString() {
        return StringUtils.build(StringUtils.newBuilder().append("ApplierGifterBlockInfo(blockType=")
                .append(this.blockType).append(')'));
    }

    @Override
    public final boolean isSameItem(Object otherItem) {
        if (otherItem instanceof ApplierGifterBlockInfo) {
            return ((ApplierGifterBlockInfo) otherItem).blockType == this.blockType;
        }
        return false;
    }

    @Override
    public final boolean isSameContent(Object newItem) {
        return newItem instanceof ApplierGifterBlockInfo;
    }
}
