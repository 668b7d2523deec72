/*
 * Holds dp-based spacing values converted to pixels once, at class load time, for use as shared
 * constants.
 */
package app.ui;

public final class RingDefaults extends AbstractTakeStageBar {
    public static final float spacingSmall;
    public static final float spacingMedium;
    public static final float spacingMediumLarge;
    public static final int spacingLarge;
    public static final int spacingXLarge;

    static {
        Integer num = 8;
        // The small and medium spacings are both built from 8 dp, so they hold the same value.
        spacingSmall = DpConverter.dpToPxFloat(num);
        spacingMedium = DpConverter.dpToPxFloat(num);
        Integer num2 = 16;
        spacingMediumLarge = DpConverter.dpToPxFloat(num2);
        // These two use DimenUtils and are stored as int pixel sizes. The float spacings above
        // come from DpConverter.
        spacingLarge = DimenUtils.dpToPx(24);
        spacingXLarge = DimenUtils.dpToPx(32);
        int ringWidthSmall = RingLayout.ringWidthSmall;
        Integer num3 = 2;
        DimenUtils.dpToPx(24);
        int ringWidthLarge = RingLayout.ringWidthLarge;
        DpConverter.dpToPxFloat(num3);
        DpConverter.dpToPxFloat(num3);
        DimenUtils.dpToPx(310);
        DimenUtils.dpToPx(84);
        DpConverter.dpToPxFloat(48);
        DpConverter.dpToPxFloat(num2);
        DpConverter.dpToPxFloat(num);
    }

    protected RingDefaults() {
        // The superclass receives false and three nulls.
        super(false, null, null, null);
    }
}
