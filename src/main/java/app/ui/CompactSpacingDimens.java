/*
 * Holds a 14 dp vertical spacing value and a 6 dp spacing converted to pixels, both assigned after
 * the base constructor runs.
 */
package app.ui;

public final class CompactSpacingDimens extends BaseDimens {
    public final float verticalSpacing;
    public final int verticalSpacingPx;

    public CompactSpacingDimens() {
        float dp = DpUtils.dp(14);
        int spacingPx = PxUtils.px(DpUtils.dp(6));
        this.verticalSpacing = dp;
        this.verticalSpacingPx = spacingPx;
    }
}
