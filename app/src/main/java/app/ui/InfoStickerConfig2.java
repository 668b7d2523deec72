/*
 * Immutable set of four sticker playback settings built from an fps value and a bit mask, with
 * value-based equals, hashCode and toString. PlayerTouchListener reads dynamicAdjustPreviewFps
 * while a gesture is pressed and previewFps after release, where -1 selects the project's own
 * frame rate.
 */
package app.ui;

public final class InfoStickerConfig2 {
    public final boolean autoDurationFullLength;
    public final boolean fixedZIndex;
    public final int previewFps;
    public final int dynamicAdjustPreviewFps;

    /**
     * mask is a bit mask. Bit 2 sets previewFps to -1 (otherwise 0), bit 4 sets fixedZIndex, and
     * bit 8 replaces dynamicAdjustPreviewFps with 60. Bit 1 has no effect, and
     * autoDurationFullLength is always false.
     */
    public InfoStickerConfig2(int dynamicAdjustPreviewFps, int mask) {
        boolean z = false;
        int previewFps = (mask & 2) != 0 ? -1 : 0;
        if ((mask & 4) != 0) {
            z = true;
        }
        if ((mask & 8) != 0) {
            dynamicAdjustPreviewFps = 60;
        }
        this.autoDurationFullLength = false;
        this.previewFps = previewFps;
        this.fixedZIndex = z;
        this.dynamicAdjustPreviewFps = dynamicAdjustPreviewFps;
    }

    public InfoStickerConfig2() {
        // Mask 15 sets bits 1, 2, 4 and 8, so the default is previewFps -1, fixedZIndex true and
        // dynamicAdjustPreviewFps 60; the 0 passed in is overwritten.
        this(0, 15);
    }

    /**
     * Compares all four fields, the same set hashCode mixes, so equal instances always hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoStickerConfig2)) {
            return false;
        }
        InfoStickerConfig2 infoStickerConfig = (InfoStickerConfig2) obj;
        if (this.autoDurationFullLength != infoStickerConfig.autoDurationFullLength) {
            return false;
        }
        if (this.previewFps != infoStickerConfig.previewFps) {
            return false;
        }
        if (this.fixedZIndex != infoStickerConfig.fixedZIndex) {
            return false;
        }
        return this.dynamicAdjustPreviewFps == infoStickerConfig.dynamicAdjustPreviewFps;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, with multiplier 31; both fps
        // values enter as raw ints, so a previewFps of -1 contributes -1 directly.
        return (((((ViewUtils2.hashBoolean(this.autoDurationFullLength) * 31) + this.previewFps) * 31) + ViewUtils2.hashBoolean(this.fixedZIndex)) * 31) + this.dynamicAdjustPreviewFps;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        // The printed labels read InfoStickerConfig, previewFPS and dynamicAdjustPreviewFPS rather
        // than the Java names, so search logs for those spellings.
        sb.append("InfoStickerConfig(autoDurationFullLength=");
        sb.append(this.autoDurationFullLength);
        sb.append(", previewFPS=");
        sb.append(this.previewFps);
        sb.append(", fixedZIndex=");
        sb.append(this.fixedZIndex);
        sb.append(", dynamicAdjustPreviewFPS=");
        sb.append(this.dynamicAdjustPreviewFps);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
