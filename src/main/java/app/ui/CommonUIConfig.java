/*
 * Computes paddings, spacings, a row height and a separator attribute from two per-instance flags
 * and several global feature flags. Instance getters also depend on the small-screen flag, while
 * the static getters read only global flags. Each spacing starts in dp, goes through
 * DpConverter.toPx and is rounded to whole pixels by DimensionUtils2.roundToPx. equals and
 * hashCode compare only the two booleans.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommonUIConfig {
    public final boolean isMyPage;
    public final boolean isSmallScreen;

    /**
     * Example: a small screen gives 12 dp and any other screen 16 dp, each converted to pixels.
     */
    public final int getCompactPadding() {
        return DimensionUtils2.roundToPx(DpConverter.toPx(this.isSmallScreen ? 12 : 16));
    }

    /**
     * With the redesign flag the size depends on the screen (12 or 24 dp); without it every screen
     * gets 20 dp.
     */
    public final int getHeaderPadding() {
        if (FlagHolder70.isRedesignEnabled()) {
            return DimensionUtils2.roundToPx(DpConverter.toPx(this.isSmallScreen ? 12 : 24));
        }
        return DimensionUtils2.roundToPx(DpConverter.toPx(20));
    }

    /**
     * Redesign wins over the wide layout, so with both flags on the result is the compact padding;
     * with neither flag on it is 0.
     */
    public final int getLeadingPadding() {
        if (FlagHolder70.isRedesignEnabled()) {
            return getCompactPadding();
        }
        if (FlagHolder70.isWideLayoutEnabled()) {
            return DimensionUtils2.roundToPx(DpConverter.toPx(16));
        }
        return 0;
    }

    public CommonUIConfig() {
        this(false, false);
    }

    public CommonUIConfig(boolean isSmallScreen, boolean isMyPage) {
        this.isSmallScreen = isSmallScreen;
        this.isMyPage = isMyPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonUIConfig)) {
            return false;
        }
        CommonUIConfig commonUIConfig = (CommonUIConfig) obj;
        if (this.isSmallScreen != commonUIConfig.isSmallScreen || this.isMyPage != commonUIConfig.isMyPage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two flags with a multiplier of 31, so configs that are equal under equals
        // get equal hashes.
        return (ViewUtils5.hashBoolean(this.isSmallScreen) * 31) + ViewUtils5.hashBoolean(this.isMyPage);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("CommonUIConfig(");
        newBuilder.append("isSmallScreen=");
        newBuilder.append(this.isSmallScreen);
        newBuilder.append(", ");
        newBuilder.append("isMyPage=");
        newBuilder.append(this.isMyPage);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    public static int getStartInset() {
        // 16 dp only when both the redesign and large-row flags are off; either flag lowers it to
        // 14 dp.
        return DimensionUtils2.roundToPx(DpConverter.toPx(!FlagHolder70.isRedesignEnabled() && !ExperimentFlags4.isLargeRowEnabled() ? 16 : 14));
    }

    /**
     * The 40 dp gap exists only when both the wide-layout and redesign flags are off; otherwise
     * the gap is 0.
     */
    public static int getSectionGap() {
        if (!FlagHolder70.isWideLayoutEnabled() && !FlagHolder70.isRedesignEnabled()) {
            return DimensionUtils2.roundToPx(DpConverter.toPx(40));
        }
        return 0;
    }

    public static int getTopSpacing() {
        int i;
        // Flags are checked in priority order: redesign gives 0, wide layout 14, the top-spacing
        // experiment 8, and the default is 6 dp.
        if (FlagHolder70.isRedesignEnabled()) {
            i = 0;
        } else if (FlagHolder70.isWideLayoutEnabled()) {
            i = 14;
        } else if (ExperimentFlags4.isTopSpacingEnabled()) {
            i = 8;
        } else {
            i = 6;
        }
        return DimensionUtils2.roundToPx(DpConverter.toPx(i));
    }

    public static int getHorizontalPadding() {
        int i;
        // Priority order: redesign 2 dp, then the compact-spacing setting 4 dp, then the
        // wide-padding experiment 10 dp, else 8 dp. The setting's value is cast to Boolean, so it
        // must hold one.
        if (FlagHolder70.isRedesignEnabled()) {
            i = 2;
        } else if (((Boolean) ProfileLayoutSettings.compactSpacingEnabled.getValue()).booleanValue()) {
            i = 4;
        } else if (ExperimentFlags4.isWidePaddingEnabled()) {
            i = 10;
        } else {
            i = 8;
        }
        return DimensionUtils2.roundToPx(DpConverter.toPx(i));
    }

    public static int getIconSpacing() {
        return DimensionUtils2.roundToPx(DpConverter.toPx(8));
    }

    public static int getTextSpacing() {
        int i;
        if (FlagHolder70.isRedesignEnabled()) {
            i = 4;
        } else {
            i = 0;
        }
        return DimensionUtils2.roundToPx(DpConverter.toPx(i));
    }

    public static int getVerticalOffset() {
        int i;
        if (!FlagHolder70.isRedesignEnabled() && !FlagHolder70.isOffsetEnabled()) {
            i = 0;
        } else {
            i = 4;
        }
        return DimensionUtils2.roundToPx(DpConverter.toPx(i));
    }

    /**
     * Unlike the other getters, this number is not passed through DpConverter or rounding.
     */
    public static int getRowHeight() {
        if (!FlagHolder70.isRedesignEnabled() && !ExperimentFlags4.isLargeRowEnabled()) {
            return 52;
        }
        return 62;
    }

    /**
     * Returns a theme attribute id, not a color, so it has to be resolved against a theme.
     */
    public static int getSeparatorColorAttr() {
        if (FlagHolder70.isRedesignEnabled()) {
            return R.attr.a0r;
        }
        return R.attr.zd;
    }
}
