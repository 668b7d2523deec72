/*
 * Null-tolerant predicates over a beauty filter config; a null config gives false from both.
 */
package app.ui;

public final class BeautyFilterConfigKt {
    public static final boolean isLazyLoadable(BeautyFilterConfig2 beautyFilterConfig) {
        // Needs mode 1 or 2 and the flag off; for example, mode 2 with noLazyWhenEffectOn true
        // gives false.
        return beautyFilterConfig != null && ((beautyFilterConfig.mode == 1 || beautyFilterConfig.mode == 2) && !beautyFilterConfig.noLazyWhenEffectOn);
    }

    public static final boolean isModeTwo(BeautyFilterConfig2 beautyFilterConfig) {
        return beautyFilterConfig != null && beautyFilterConfig.mode == 2;
    }
}
