/*
 * Base set of layout values read during composition. Each getter opens a replaceable group on the
 * given Composer, reads a value, closes the group and only then returns, so the start and end
 * calls must stay paired and a live Composer is required. Values come from fixed numbers, from the
 * theme colours, shapes and typography through ThemeProvider2, or from fixed IconSet2 keys and
 * library defaults. Only getDividerSpec and getIconSpacing are non-final, so subclasses can change
 * just those two.
 */
package app.ui;

public class LayoutDefaults implements LayoutSpec {
    /**
     * The corner radius is the radius field of the theme shapes, so it follows whatever theme
     * ThemeProvider2 reads from the composer.
     */
    @Override // app.ui.LayoutSpec
    public final float getCornerRadius(Composer composer) {
        composer.startReplaceableGroup(-1924667467);
        float f = ThemeProvider2.getShapes(composer).radius;
        composer.endReplaceableGroup();
        return f;
    }

    /**
     * Open to subclasses, and the compact variant swaps in compactColors. Here the value comes
     * from TextFieldDefaults.defaultColors with every explicit colour argument passed as zero.
     */
    @Override // app.ui.LayoutSpec
    public ButtonColorsSpec getDividerSpec(Composer composer) {
        composer.startReplaceableGroup(-716285661);
        ButtonColors defaultColors = TextFieldDefaults.defaultColors(0L, 0L, 0.0f, 0L, composer, 0, 31);
        composer.endReplaceableGroup();
        return defaultColors;
    }

    /**
     * Returns the theme background colour.
     */
    @Override // app.ui.LayoutSpec
    public final long getSurfaceColor(Composer composer) {
        composer.startReplaceableGroup(-760409671);
        long background = ThemeProvider2.getColors(composer).background();
        composer.endReplaceableGroup();
        return background;
    }

    /**
     * Fixed at 8 with no theme lookup; the empty group is still opened and closed before
     * returning.
     */
    @Override // app.ui.LayoutSpec
    public final float getMainPadding(Composer composer) {
        composer.startReplaceableGroup(1710554933);
        composer.endReplaceableGroup();
        return 8;
    }

    /**
     * Returns the theme outline colour as a packed long.
     */
    @Override // app.ui.LayoutSpec
    public final long getDisabledAlpha(Composer composer) {
        composer.startReplaceableGroup(-436317606);
        long outline = ThemeProvider2.getColors(composer).outline();
        composer.endReplaceableGroup();
        return outline;
    }

    /**
     * Returns the fixed IconSet2.chevronRightOffsetLtr key.
     */
    @Override // app.ui.LayoutSpec
    public final CompositionKey getFabContainerColor(Composer composer) {
        composer.startReplaceableGroup(-86136758);
        CompositionKey compositionKey = IconSet2.chevronRightOffsetLtr;
        composer.endReplaceableGroup();
        return compositionKey;
    }

    /**
     * Returns the theme surface colour; getBottomBarColor returns the same value.
     */
    @Override // app.ui.LayoutSpec
    public final long getFabElevation(Composer composer) {
        composer.startReplaceableGroup(-1658161685);
        long surface = ThemeProvider2.getColors(composer).surface();
        composer.endReplaceableGroup();
        return surface;
    }

    /**
     * Delegates to ButtonDefaults.border, and its GearStyle result is returned as a ShapeSpec.
     */
    @Override // app.ui.LayoutSpec
    public final ShapeSpec getShapeSpec(Composer composer) {
        composer.startReplaceableGroup(1891250285);
        GearStyle border = ButtonDefaults.border(0.0f, null, 0.0f, composer, 0, 15);
        composer.endReplaceableGroup();
        return border;
    }

    /**
     * Returns the theme onSurface colour, which getTopBarColor, getFocusColor and getPressedColor
     * also return.
     */
    @Override // app.ui.LayoutSpec
    public final long getSnackbarColor(Composer composer) {
        composer.startReplaceableGroup(-1085933590);
        long onSurface = ThemeProvider2.getColors(composer).onSurface();
        composer.endReplaceableGroup();
        return onSurface;
    }

    @Override // app.ui.LayoutSpec
    public final long getBottomBarColor(Composer composer) {
        composer.startReplaceableGroup(1849500011);
        long surface = ThemeProvider2.getColors(composer).surface();
        composer.endReplaceableGroup();
        return surface;
    }

    /**
     * Fixed at 24, the largest constant size among these getters.
     */
    @Override // app.ui.LayoutSpec
    public final float getContentSpacing(Composer composer) {
        composer.startReplaceableGroup(-1915680004);
        composer.endReplaceableGroup();
        return 24;
    }

    /**
     * Fixed at 18 with no theme lookup.
     */
    @Override // app.ui.LayoutSpec
    public final float getTopBarHeight(Composer composer) {
        composer.startReplaceableGroup(963605435);
        composer.endReplaceableGroup();
        return 18;
    }

    @Override // app.ui.LayoutSpec
    public final long getTopBarColor(Composer composer) {
        composer.startReplaceableGroup(-747980793);
        long onSurface = ThemeProvider2.getColors(composer).onSurface();
        composer.endReplaceableGroup();
        return onSurface;
    }

    /**
     * Fixed at 6, the smallest constant size among these getters.
     */
    @Override // app.ui.LayoutSpec
    public final float getDividerThickness(Composer composer) {
        composer.startReplaceableGroup(-1510430248);
        composer.endReplaceableGroup();
        return 6;
    }

    @Override // app.ui.LayoutSpec
    public final long getFocusColor(Composer composer) {
        composer.startReplaceableGroup(73595830);
        long onSurface = ThemeProvider2.getColors(composer).onSurface();
        composer.endReplaceableGroup();
        return onSurface;
    }

    /**
     * Returns the theme primary colour; this is the only getter that reads it.
     */
    @Override // app.ui.LayoutSpec
    public final long getOverlayColor(Composer composer) {
        composer.startReplaceableGroup(1509638549);
        long primary = ThemeProvider2.getColors(composer).primary();
        composer.endReplaceableGroup();
        return primary;
    }

    /**
     * Base icon spacing of 16; it is non-final so CompactLayoutDefaults can return 10 instead.
     */
    @Override // app.ui.LayoutSpec
    public float getIconSpacing(Composer composer) {
        composer.startReplaceableGroup(1856248446);
        composer.endReplaceableGroup();
        return 16;
    }

    /**
     * Returns the theme error colour.
     */
    @Override // app.ui.LayoutSpec
    public final long getHoverColor(Composer composer) {
        composer.startReplaceableGroup(-1565361785);
        long error = ThemeProvider2.getColors(composer).error();
        composer.endReplaceableGroup();
        return error;
    }

    /**
     * Returns the fixed IconSet2.chevronDown key.
     */
    @Override // app.ui.LayoutSpec
    public final CompositionKey getErrorColor(Composer composer) {
        composer.startReplaceableGroup(462537876);
        CompositionKey compositionKey = IconSet2.chevronDown;
        composer.endReplaceableGroup();
        return compositionKey;
    }

    @Override // app.ui.LayoutSpec
    public final long getPressedColor(Composer composer) {
        composer.startReplaceableGroup(-732669065);
        long onSurface = ThemeProvider2.getColors(composer).onSurface();
        composer.endReplaceableGroup();
        return onSurface;
    }

    /**
     * Fixed at 10, the same as getMinTouchSize and the compact icon spacing.
     */
    @Override // app.ui.LayoutSpec
    public final float getSnackbarSpacing(Composer composer) {
        composer.startReplaceableGroup(-727745694);
        composer.endReplaceableGroup();
        return 10;
    }

    @Override // app.ui.LayoutSpec
    public final float getMinTouchSize(Composer composer) {
        composer.startReplaceableGroup(-2141120308);
        composer.endReplaceableGroup();
        return 10;
    }

    /**
     * Label style taken from the theme typography.
     */
    @Override // app.ui.LayoutSpec
    public final TypographyStyle getBottomBarStyle(Composer composer) {
        composer.startReplaceableGroup(-1129181086);
        TypographyStyle typographyStyle = ThemeProvider2.getTypography(composer).labelStyle;
        composer.endReplaceableGroup();
        return typographyStyle;
    }

    /**
     * Fixed at 8, matching getMainPadding.
     */
    @Override // app.ui.LayoutSpec
    public final float getIconSize(Composer composer) {
        composer.startReplaceableGroup(1322024164);
        composer.endReplaceableGroup();
        return 8;
    }

    /**
     * Title style taken from the theme typography.
     */
    @Override // app.ui.LayoutSpec
    public final TypographyStyle getTopBarTextStyle(Composer composer) {
        composer.startReplaceableGroup(1613394630);
        TypographyStyle typographyStyle = ThemeProvider2.getTypography(composer).titleStyle;
        composer.endReplaceableGroup();
        return typographyStyle;
    }

    /**
     * Body style taken from the theme typography.
     */
    @Override // app.ui.LayoutSpec
    public final TypographyStyle getFabStyle(Composer composer) {
        composer.startReplaceableGroup(2010432450);
        TypographyStyle typographyStyle = ThemeProvider2.getTypography(composer).bodyStyle;
        composer.endReplaceableGroup();
        return typographyStyle;
    }

    /**
     * Returns the fixed IconSet2.spinnerNormal key.
     */
    @Override // app.ui.LayoutSpec
    public final CompositionKey getSnackbarContentColor(Composer composer) {
        composer.startReplaceableGroup(640965367);
        CompositionKey compositionKey = IconSet2.spinnerNormal;
        composer.endReplaceableGroup();
        return compositionKey;
    }
}
