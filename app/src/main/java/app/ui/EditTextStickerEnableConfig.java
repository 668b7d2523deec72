/*
 * Value object holding seven on/off switches: stroke, three read-text flags and three TTS entrance
 * flags. Only strokeEnable is final; the other six are public and can be changed after
 * construction. The constructors set only strokeEnable and enableReadText, so the other five start
 * false. equals, hashCode and toString each cover all seven fields in the same declaration order,
 * so two instances are equal exactly when every flag matches.
 */
package app.ui;

public final class EditTextStickerEnableConfig {
    public final boolean strokeEnable;
    public boolean enableReadText;
    public boolean enableReadTextV2;
    public boolean enableReadTextButton;
    public boolean isTtsEntranceV1;
    public boolean isTtsEntranceV2;
    public boolean isTtsEntranceV3;

    public EditTextStickerEnableConfig() {
        // The mask 127 has bits 0 and 1 set, so both false arguments are ignored: strokeEnable
        // becomes true and enableReadText false.
        this(false, false, 127);
    }

    // Bit 0 of the mask selects the default for strokeEnable, bit 1 the default for enableReadText.
    public EditTextStickerEnableConfig(boolean z, boolean z2, int mask) {
        // When bit 0 is set, true is stored; when it is clear, z is stored as given. For example,
        // mask 2 with z false stores false.
        this.strokeEnable = (mask & 1) != 0 ? true : z;
        // Bit 1 forces false here, so z2 takes effect only when bit 1 is clear.
        this.enableReadText = (mask & 2) != 0 ? false : z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditTextStickerEnableConfig)) {
            return false;
        }
        EditTextStickerEnableConfig editTextStickerEnableConfig = (EditTextStickerEnableConfig) obj;
        if (this.strokeEnable != editTextStickerEnableConfig.strokeEnable || this.enableReadText != editTextStickerEnableConfig.enableReadText || this.enableReadTextV2 != editTextStickerEnableConfig.enableReadTextV2 || this.enableReadTextButton != editTextStickerEnableConfig.enableReadTextButton || this.isTtsEntranceV1 != editTextStickerEnableConfig.isTtsEntranceV1 || this.isTtsEntranceV2 != editTextStickerEnableConfig.isTtsEntranceV2 || this.isTtsEntranceV3 != editTextStickerEnableConfig.isTtsEntranceV3) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields that equals compares, with multiplier 31. Six of those
        // fields are mutable, so changing one after the instance is placed in a hash-based
        // collection changes its hash.
        return (((((((((((ViewUtils5.hashBoolean(this.strokeEnable) * 31) + ViewUtils5.hashBoolean(this.enableReadText)) * 31) + ViewUtils5.hashBoolean(this.enableReadTextV2)) * 31) + ViewUtils5.hashBoolean(this.enableReadTextButton)) * 31) + ViewUtils5.hashBoolean(this.isTtsEntranceV1)) * 31) + ViewUtils5.hashBoolean(this.isTtsEntranceV2)) * 31) + ViewUtils5.hashBoolean(this.isTtsEntranceV3);
    }

    @Override
    public final String toString() {
        StringBuilder newStringBuilder = StringBuilderUtils.newBuilder();
        newStringBuilder.append("EditTextStickerEnableConfig(");
        newStringBuilder.append("strokeEnable=");
        newStringBuilder.append(this.strokeEnable);
        newStringBuilder.append(", enableReadText=");
        newStringBuilder.append(this.enableReadText);
        newStringBuilder.append(", enableReadTextV2=");
        newStringBuilder.append(this.enableReadTextV2);
        newStringBuilder.append(", enableReadTextButton=");
        newStringBuilder.append(this.enableReadTextButton);
        newStringBuilder.append(", isTtsEntranceV1=");
        newStringBuilder.append(this.isTtsEntranceV1);
        newStringBuilder.append(", isTtsEntranceV2=");
        newStringBuilder.append(this.isTtsEntranceV2);
        newStringBuilder.append(", isTtsEntranceV3=");
        newStringBuilder.append(this.isTtsEntranceV3);
        newStringBuilder.append(')');
        return StringBuilderUtils.buildString(newStringBuilder);
    }
}
