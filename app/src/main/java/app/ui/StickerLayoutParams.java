/*
 * Immutable value holding a sticker grid's tile size, the gap between tiles and the column count,
 * compared and hashed on all three fields.
 */
package app.ui;

public final class StickerLayoutParams {
    public final int size;
    public final int space;
    public final int columnCount;

    /**
     * The identity check returns true at once. Otherwise only another StickerLayoutParams with
     * equal size, space and columnCount matches, and null fails the instanceof test.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StickerLayoutParams)) {
                return false;
            }
            StickerLayoutParams stickerLayoutParams = (StickerLayoutParams) obj;
            if (this.size != stickerLayoutParams.size || this.space != stickerLayoutParams.space || this.columnCount != stickerLayoutParams.columnCount) {
                return false;
            }
        }
        return true;
    }

    /**
     * Base-31 polynomial hash that agrees with equals. For example, size 100, space 20 and 4
     * columns give (100*31+20)*31+4 = 96724.
     */
    @Override
    public final int hashCode() {
        return (((this.size * 31) + this.space) * 31) + this.columnCount;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.obtain();
        stringBuilder.append("StickerLayoutParams(size=");
        stringBuilder.append(this.size);
        stringBuilder.append(", space=");
        stringBuilder.append(this.space);
        stringBuilder.append(", columnCount=");
        stringBuilder.append(this.columnCount);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }

    public StickerLayoutParams(int size, int space, int columnCount) {
        this.size = size;
        this.space = space;
        this.columnCount = columnCount;
    }
}
