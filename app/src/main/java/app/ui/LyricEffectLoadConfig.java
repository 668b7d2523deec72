/*
 * Holds the fixed weights that split loading progress across four stages: resource download, mini
 * draft fetch, model conversion and effect application. The weights add up to one. Equality,
 * hashing and the text form all work on these four floats.
 */
package app.ui;

public final class LyricEffectLoadConfig {
    public final float applyEffect;
    public final float convertMiniDraftModel;
    public final float downloadRes;
    public final float fetchMiniDraft;

    public LyricEffectLoadConfig() {
        this(0);
    }

    /**
     * The int argument is ignored. Every instance therefore carries the same weights of 0.4, 0.3,
     * 0.2 and 0.1, and any two instances compare equal.
     */
    public LyricEffectLoadConfig(int i) {
        this.downloadRes = 0.4f;
        this.fetchMiniDraft = 0.3f;
        this.convertMiniDraftModel = 0.2f;
        this.applyEffect = 0.1f;
    }

    @Override
    public int hashCode() {
        return ((Float.floatToIntBits(this.downloadRes) * 31 + Float.floatToIntBits(this.fetchMiniDraft)) * 31 + Float.floatToIntBits(this.convertMiniDraftModel)) * 31
                + Float.floatToIntBits(this.applyEffect);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LyricEffectLoadConfig(downloadRes=").append(this.downloadRes).append(", fetchMiniDraft=").append(this.fetchMiniDraft).append(", convertMiniDraftModel=").append(this.convertMiniDraftModel).append(", applyEffect=").append(this.applyEffect).append(')'));
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches the
     * floatToIntBits values that hashCode combines, so equal configs always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
            if (!(o instanceof LyricEffectLoadConfig)) {
            return false;
        }
        LyricEffectLoadConfig lyricEffectLoadConfig = (LyricEffectLoadConfig) o;
        if (Float.compare(this.downloadRes, lyricEffectLoadConfig.downloadRes) != 0) {
            return false;
        }
        if (Float.compare(this.fetchMiniDraft, lyricEffectLoadConfig.fetchMiniDraft) != 0) {
            return false;
        }
        if (Float.compare(this.convertMiniDraftModel, lyricEffectLoadConfig.convertMiniDraftModel) != 0) {
            return false;
        }
        return Float.compare(this.applyEffect, lyricEffectLoadConfig.applyEffect) == 0;
    }
}
