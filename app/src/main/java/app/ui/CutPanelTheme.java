/*
 * Holds the colors of the cut music panel as one immutable value. The constructor takes thirteen
 * of them, while the played wave color comes from a fixed color resource instead of an argument.
 * equals, hashCode and toString each cover all fourteen fields in the same order, so two themes
 * built from the same thirteen arguments are equal, hash alike and print alike.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CutPanelTheme {
    public final int backgroundColor;
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final int quaternaryTextColor;
    public final int waveBackgroundColor;
    public final int indicatorColor;
    /**
     * Not a constructor argument: it holds the resource id R.color.cs in every instance, while the
     * other fields keep whatever int the caller passed.
     */
    public final int wavePlayedColor;
    public final int waveUnPlayerColor;
    public final int totalTimeColor;
    public final int loopTextColor;
    public final int loopCheckBoxDescColor;
    public final int cutCloseColor;
    public final int cutDoneColor;
    public final int loopWaveUnSelectedColor;

    /**
     * Arguments follow field order with wavePlayedColor left out, so the seventh argument is
     * waveUnPlayerColor. A caller that counts wavePlayedColor as the seventh would shift each
     * later color by one slot.
     */
    public CutPanelTheme(final int backgroundColor, final int primaryTextColor, final int secondaryTextColor,
            final int quaternaryTextColor, final int waveBackgroundColor, final int indicatorColor,
            final int waveUnPlayerColor, final int totalTimeColor, final int loopTextColor,
            final int loopCheckBoxDescColor, final int cutCloseColor, final int cutDoneColor,
            final int loopWaveUnSelectedColor) {
        this.backgroundColor = backgroundColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.quaternaryTextColor = quaternaryTextColor;
        this.waveBackgroundColor = waveBackgroundColor;
        this.indicatorColor = indicatorColor;
        // The played wave color is always the fixed resource.
        this.wavePlayedColor = R.color.cs;
        this.waveUnPlayerColor = waveUnPlayerColor;
        this.totalTimeColor = totalTimeColor;
        this.loopTextColor = loopTextColor;
        this.loopCheckBoxDescColor = loopCheckBoxDescColor;
        this.cutCloseColor = cutCloseColor;
        this.cutDoneColor = cutDoneColor;
        this.loopWaveUnSelectedColor = loopWaveUnSelectedColor;
    }

    /**
     * Compares field by field and returns false at the first difference; a null or
     * non-CutPanelTheme argument fails the instanceof test. Because wavePlayedColor is the same
     * resource in every instance, its check never decides the result.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CutPanelTheme)) {
            return false;
        }
        final CutPanelTheme other = (CutPanelTheme) o;
        if (backgroundColor != other.backgroundColor) {
            return false;
        }
        if (primaryTextColor != other.primaryTextColor) {
            return false;
        }
        if (secondaryTextColor != other.secondaryTextColor) {
            return false;
        }
        if (quaternaryTextColor != other.quaternaryTextColor) {
            return false;
        }
        if (waveBackgroundColor != other.waveBackgroundColor) {
            return false;
        }
        if (indicatorColor != other.indicatorColor) {
            return false;
        }
        if (wavePlayedColor != other.wavePlayedColor) {
            return false;
        }
        if (waveUnPlayerColor != other.waveUnPlayerColor) {
            return false;
        }
        if (totalTimeColor != other.totalTimeColor) {
            return false;
        }
        if (loopTextColor != other.loopTextColor) {
            return false;
        }
        if (loopCheckBoxDescColor != other.loopCheckBoxDescColor) {
            return false;
        }
        if (cutCloseColor != other.cutCloseColor) {
            return false;
        }
        if (cutDoneColor != other.cutDoneColor) {
            return false;
        }
        return loopWaveUnSelectedColor == other.loopWaveUnSelectedColor;
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 step, letting int
     * overflow wrap. For example, with only cutDoneColor 2 and loopWaveUnSelectedColor 3 non-zero,
     * the result is 2 * 31 + 3 = 65. It uses the same fields as equals, so equal themes get equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        return ((((((((((((backgroundColor * 31 + primaryTextColor) * 31 + secondaryTextColor) * 31
                + quaternaryTextColor) * 31 + waveBackgroundColor) * 31 + indicatorColor) * 31 + wavePlayedColor)
                * 31 + waveUnPlayerColor) * 31 + totalTimeColor) * 31 + loopTextColor) * 31
                + loopCheckBoxDescColor) * 31 + cutCloseColor) * 31 + cutDoneColor) * 31 + loopWaveUnSelectedColor;
    }

    /**
     * Lists every field as name=value in declaration order, with the colors printed as raw ints,
     * not hex.
     */
    @Override
    public final String toString() {
        return "CutPanelTheme(backgroundColor=" + backgroundColor + ", primaryTextColor=" + primaryTextColor
                + ", secondaryTextColor=" + secondaryTextColor + ", quaternaryTextColor=" + quaternaryTextColor
                + ", waveBackgroundColor=" + waveBackgroundColor + ", indicatorColor=" + indicatorColor
                + ", wavePlayedColor=" + wavePlayedColor + ", waveUnPlayerColor=" + waveUnPlayerColor
                + ", totalTimeColor=" + totalTimeColor + ", loopTextColor=" + loopTextColor
                + ", loopCheckBoxDescColor=" + loopCheckBoxDescColor + ", cutCloseColor=" + cutCloseColor
                + ", cutDoneColor=" + cutDoneColor + ", loopWaveUnSelectedColor=" + loopWaveUnSelectedColor + ")";
    }
}
