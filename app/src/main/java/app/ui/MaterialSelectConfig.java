/*
 * Immutable value object holding the selection limit, string resource IDs and behaviour flags for
 * material selection. equals and hashCode both use all eight fields, so configs with equal values
 * are interchangeable as map keys or set members. toString lists every field inside one
 * parenthesised line.
 */
package app.ui;

public final class MaterialSelectConfig {
    public final int maxMaterialCount;
    public final int maxMaterialHintStringRes;
    public final boolean enableSelectFromAlbum;
    public final boolean nextToEdit;
    public final int nextStringRes;
    public final int nextStringCountRes;
    public final boolean needDealWithImageTime;
    public final boolean needStickerTimeRange;

    /**
     * The parameter order differs from the field order: needStickerTimeRange comes fourth,
     * nextToEdit fifth, nextStringRes sixth, needDealWithImageTime seventh and nextStringCountRes
     * last. Positional callers must follow this list, not the field list.
     */
    public MaterialSelectConfig(int maxMaterialCount,
                                int maxMaterialHintStringRes,
                                boolean enableSelectFromAlbum,
                                boolean needStickerTimeRange,
                                boolean nextToEdit,
                                int nextStringRes,
                                boolean needDealWithImageTime,
                                int nextStringCountRes) {
        this.maxMaterialCount = maxMaterialCount;
        this.maxMaterialHintStringRes = maxMaterialHintStringRes;
        this.enableSelectFromAlbum = enableSelectFromAlbum;
        this.needStickerTimeRange = needStickerTimeRange;
        this.nextStringRes = nextStringRes;
        this.nextStringCountRes = nextStringCountRes;
        this.nextToEdit = nextToEdit;
        this.needDealWithImageTime = needDealWithImageTime;
    }

    @Override
    public String toString() {
        // The builder comes from StringBuilderUtils.obtain, and StringBuilderUtils.buildString at
        // the end produces the result from it, so both calls must stay paired.
        StringBuilder sb = StringBuilderUtils.obtain();
        StringBuilder append = sb.append("MaterialSelectConfig(maxMaterialConfig=").append(maxMaterialCount);
        StringBuilder append1 = append.append(", maxMaterialHintStringRes=")
                        .append(maxMaterialHintStringRes)
                        .append(", enableSelectFromAlbum=")
                        .append(enableSelectFromAlbum)
                        .append(", needStickerTimeRange=")
                        .append(needStickerTimeRange)
                        .append(", nextStringRes=")
                        .append(nextStringRes)
                        .append(", nextStringCountRes=")
                        .append(nextStringCountRes).append(", nextToEdit=")
                        .append(nextToEdit)
                        .append(", needDealWithImageTime=")
                        .append(needDealWithImageTime);
        append1.append(')');
        return StringBuilderUtils.buildString(append1);
    }

    @Override
    public boolean equals(Object obj) {
        // The identity shortcut comes first; the instanceof check then rejects both null and other
        // types.
        if (this == obj) return true;
        if (!(obj instanceof MaterialSelectConfig)) return false;
        MaterialSelectConfig other = (MaterialSelectConfig) obj;
        // Each field is compared with ==, which is exact for both the ints and the booleans.
        if (this.maxMaterialCount != other.maxMaterialCount) return false;
        if (this.maxMaterialHintStringRes != other.maxMaterialHintStringRes) return false;
        if (this.enableSelectFromAlbum != other.enableSelectFromAlbum) return false;
        if (this.needStickerTimeRange != other.needStickerTimeRange) return false;
        if (this.nextStringRes != other.nextStringRes) return false;
        if (this.nextStringCountRes != other.nextStringCountRes) return false;
        if (this.nextToEdit != other.nextToEdit) return false;
        if (this.needDealWithImageTime != other.needDealWithImageTime) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 0, then adds each field and multiplies by 31 before adding the next. As a
        // result, maxMaterialCount ends up multiplied by 31^7 and needDealWithImageTime by 1.
        // Since 31^7 is 27,512,614,111, which is beyond int range, the sum wraps silently as int
        // arithmetic does.
        int result = 0;
        result += maxMaterialCount;
        result *= 31;
        result += maxMaterialHintStringRes;
        result *= 31;
        // Booleans go through ViewUtils5.hashBoolean, so changing that helper changes the hash of
        // every config.
        result += ViewUtils5.hashBoolean(enableSelectFromAlbum);
        result *= 31;
        result += ViewUtils5.hashBoolean(needStickerTimeRange);
        result *= 31;
        result += nextStringRes;
        result *= 31;
        result += nextStringCountRes;
        result *= 31;
        result += ViewUtils5.hashBoolean(nextToEdit);
        result *= 31;
        result += ViewUtils5.hashBoolean(needDealWithImageTime);
        return result;
    }
}
