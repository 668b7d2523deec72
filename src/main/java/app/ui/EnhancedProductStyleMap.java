/*
 * Builds a table from EnhancedProduct.Style ordinals to switch case numbers 1 through 5, in the
 * order STYLE_WEAK, STYLE_ANCHOR_SMALL_PRODUCT, STYLE_ANCHOR_PROMOTION_TITLE_WITH_PLAY_ANIMATION,
 * STYLE_STRONG and STYLE_STRONG_V2. Any other style maps to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.EnhancedProduct;

/**
 * Ordinal lookup table for switches over EnhancedProduct.Style.
 */
public final class EnhancedProductStyleMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$feed$model$EnhancedProduct$Style;

    static {
        // The table is sized to the runtime number of styles, so indexing by any style's ordinal
        // stays in bounds.
        int[] ordinals = new int[EnhancedProduct.Style.values().length];
        // Each assignment has its own catch, so a missing constant leaves only its own slot at 0
        // and the rest are still filled.
        try {
            ordinals[EnhancedProduct.Style.STYLE_WEAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EnhancedProduct.Style.STYLE_ANCHOR_SMALL_PRODUCT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EnhancedProduct.Style.STYLE_ANCHOR_PROMOTION_TITLE_WITH_PLAY_ANIMATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EnhancedProduct.Style.STYLE_STRONG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EnhancedProduct.Style.STYLE_STRONG_V2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$feed$model$EnhancedProduct$Style = ordinals;
    }
}
