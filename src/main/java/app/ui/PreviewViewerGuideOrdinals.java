/*
 * Lookup table indexed by GuideBubbleType ordinal in which GUIDE_PREVIEW_VIEWER_WISHES_INTERACT
 * reads 1, GUIDE_PREVIEW_VIEWER_WISHES_MOS_INTERACT reads 2 and all other constants read 0.
 */
package app.ui;

public final class PreviewViewerGuideOrdinals {
    // Maps GuideBubbleType ordinals to switch case indexes
    public static final int[] $SwitchMap$app$ui$GuideBubbleType;

    static {
        int[] ordinals = new int[GuideBubbleType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught and leaves its
        // slot 0.
        try {
            ordinals[GuideBubbleType.GUIDE_PREVIEW_VIEWER_WISHES_INTERACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[GuideBubbleType.GUIDE_PREVIEW_VIEWER_WISHES_MOS_INTERACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuideBubbleType = ordinals;
    }
}
