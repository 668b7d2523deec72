/*
 * Lookup tables that map enum constant ordinals to case numbers, used by switches over
 * PurchaseCategory and MarketplacePurchaseCategory. The static initializer fills both arrays once,
 * when the class loads, and any ordinal it does not assign keeps the default 0. For example,
 * PURCHASE_CATEGORY_REMAINING_VIDEOS maps to 2, whatever its ordinal is.
 */
package app.ui;

import com.ss.android.ugc.aweme.components.purchaseoption.MarketplacePurchaseCategory;
import com.ss.android.ugc.aweme.model.PurchaseCategory;

/** Compiled switch lookup tables used by purchase-related branches. */
public final class PurchaseCategorySwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$model$PurchaseCategory;
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$components$purchaseoption$MarketplacePurchaseCategory;

    static {
        // The array length equals the constant count, so every ordinal is a valid index.
        int[] purchaseCategoryMap = new int[PurchaseCategory.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is swallowed and its slot
        // stays 0 instead of aborting class initialization.
        try {
            purchaseCategoryMap[PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            purchaseCategoryMap[PurchaseCategory.PURCHASE_CATEGORY_REMAINING_VIDEOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$model$PurchaseCategory = purchaseCategoryMap;
        int[] marketplaceCategoryMap = new int[MarketplacePurchaseCategory.values().length];
        try {
            marketplaceCategoryMap[MarketplacePurchaseCategory.MARKETPLACE_PURCHASE_CATEGORY_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            marketplaceCategoryMap[MarketplacePurchaseCategory.MARKETPLACE_PURCHASE_CATEGORY_REMAINING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$components$purchaseoption$MarketplacePurchaseCategory = marketplaceCategoryMap;
    }
}
