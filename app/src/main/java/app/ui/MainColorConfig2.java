/*
 * Holds one FlyMainColor color extraction request: two input color arrays, the tuning floats and
 * the output palette arrays. The constructor and all three setters call recompute. Recompute
 * refreshes the working arrays from the inputs and, when colors are requested, lets
 * FlyMainColor.extractColors read this object and return how many colors it produced. The getters
 * then read from paletteColors, limited by that count. Public float fields written directly take
 * effect only on the next recompute.
 */
package app.ui;

import com.bytedance.fly_main_color.FlyMainColor;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

/**
 * Input, parameters and results of a main color extraction done by FlyMainColor.
 */
public final class MainColorConfig2 {

    /**
     * Kept apart from count so each recompute starts from the number asked for, even after an
     * earlier extraction changed count.
     */
    public final int requestedCount;
    public final int[] primaryInput;
    public final int[] secondaryInput;

    public int count;
    /**
     * Sixteen slots, but recompute fills only the first 14 from primaryInput.
     */
    public final int[] paletteColors;
    public final int[] paletteSecondary;
    public final int[] paletteTertiary;

    public float chromaWeight;
    public float lightnessBias;
    public float chromaBias;
    public float hueBias;
    public float gammaValue;
    public float saturationScale;
    public float brightnessScale;

    /**
     * The defaults are set before recompute runs, because the extraction reads them; the other
     * tuning floats start at 0.
     */
    public MainColorConfig2(int count, int[] primaryInput, int[] secondaryInput) {
        this.requestedCount = count;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.count = count;
        this.paletteColors = new int[16];
        this.paletteSecondary = new int[16];
        this.paletteTertiary = new int[16];
        this.chromaWeight = 4.0f;
        this.gammaValue = 0.4f;
        this.saturationScale = 1.0f;
        this.brightnessScale = 1.0f;
        recompute();
    }

    public final void setChromaWeight(float chromaWeight) {
        this.chromaWeight = chromaWeight;
        recompute();
    }

    public final void setLightnessBias(float lightnessBias) {
        this.lightnessBias = lightnessBias;
        recompute();
    }

    // Copies the inputs into the working arrays and, if colors were requested, runs the extraction
    public final void recompute() {
        // Both inputs need at least 14 entries or copyInto throws; slots 14 and 15 keep whatever
        // they held before.
        ArraysKt.copyInto(this.primaryInput, this.paletteColors, 0, 0, 14);
        ArraysKt.copyInto(this.secondaryInput, this.paletteSecondary, 0, 0, 14);
        // Resetting count first means a request of 0 or less leaves count at that value and skips
        // extraction entirely.
        this.count = this.requestedCount;
        if (this.count > 0) {
            this.count = FlyMainColor.extractColors(this);
        }
    }

    public final void setBlendParams(float chromaBias, float gammaValue, float hueBias, float saturationScale, float brightnessScale) {
        this.chromaBias = chromaBias;
        this.gammaValue = gammaValue;
        this.hueBias = hueBias;
        this.saturationScale = saturationScale;
        this.brightnessScale = brightnessScale;
        recompute();
    }

    /**
     * Math.max turns a negative count into an empty array; a count of 3 gives the first three
     * palette entries.
     */
    public final int[] getPaletteCopy() {
        return Arrays.copyOf(this.paletteColors, Math.max(0, this.count));
    }

    /**
     * Returns null rather than a stale slot when the extraction yielded no colors.
     */
    public final Integer getFirstColor() {
        if (this.count < 1) return null;
        return this.paletteColors[0];
    }

    public final Integer getPrimaryColor() {
        return getFirstColor();
    }

    public final Integer getSecondaryColor() {
        return getSecondColor();
    }

    /**
     * Needs at least two colors, so a count of 1 returns null here while getFirstColor still
     * returns a value.
     */
    public final Integer getSecondColor() {
        if (this.count < 2) return null;
        return this.paletteColors[1];
    }
}
