/*
 * Immutable value holding four on/off flags, for effect, filter, beat and sticker, compared by
 * value. equals, hashCode and toString each read the same four fields, so two instances built from
 * equal flags compare equal, hash alike and print alike.
 */
package app.ui;

public final class FunctionEnableSetting {
    public final boolean isBeatEnable;
    public final boolean isEffectEnable;
    public final boolean isFilterEnable;
    public final boolean isStickerEnable;
    
    /**
     * Parameters run effect, filter, beat, sticker, which differs from the field declaration
     * order, so callers must pass beat third and sticker fourth.
     */
    public FunctionEnableSetting(boolean isEffectEnable, boolean isFilterEnable, 
                                boolean isBeatEnable, boolean isStickerEnable) {
        this.isEffectEnable = isEffectEnable;
        this.isFilterEnable = isFilterEnable;
        this.isBeatEnable = isBeatEnable;
        this.isStickerEnable = isStickerEnable;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionEnableSetting)) {
            return false;
        }
        
        FunctionEnableSetting otherSetting = (FunctionEnableSetting) other;
        if (this.isEffectEnable != otherSetting.isEffectEnable) {
            return false;
        }
        if (this.isFilterEnable != otherSetting.isFilterEnable) {
            return false;
        }
        if (this.isBeatEnable != otherSetting.isBeatEnable) {
            return false;
        }
        return this.isStickerEnable == otherSetting.isStickerEnable;
    }
    
    @Override
    public int hashCode() {
        // Combines the four flag hashes in effect, filter, beat, sticker order as
        // ((e*31+f)*31+b)*31+s, so swapping two flags that differ changes the hash.
        int effectHash = ViewUtils5.hashBoolean(this.isEffectEnable);
        int filterHash = ViewUtils5.hashBoolean(this.isFilterEnable);
        int result = effectHash;
        result = result * 31 + filterHash;
        int beatHash = ViewUtils5.hashBoolean(this.isBeatEnable);
        result = result * 31 + beatHash;
        int stickerHash = ViewUtils5.hashBoolean(this.isStickerEnable);
        result = result * 31 + stickerHash;
        return result;
    }
    
    @Override
    public String toString() {
        // The builder comes from a pool, and release returns the finished text, which is this
        // method's result.
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("FunctionEnableSetting(isEffectEnable=");
        sb.append(this.isEffectEnable);
        sb.append(", isFilterEnable=");
        sb.append(this.isFilterEnable);
        sb.append(", isBeatEnable=");
        sb.append(this.isBeatEnable);
        sb.append(", isStickerEnable=");
        sb.append(this.isStickerEnable);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
