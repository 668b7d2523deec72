/*
 * Immutable value holding effect panel feature settings. Only the sticker search value and the
 * search-tab flag come from constructor arguments. Every other field is fixed at false or zero.
 * equals compares all eight fields, hashCode folds the same eight together with a multiply-by-31
 * chain, and toString prints them through a pooled StringBuilder.
 */
package app.ui;

public final class EffectPanelFeatureConfig {

    public final boolean panelRedesignV3Enabled;

    public final int stickerPanelSearchStickerValue;

    public final boolean stickerPanelSearchEnableSearchTab;

    public final boolean paginationEnabled;

    public final int preloadItemLimit;

    public final int nextLoadItemLimit;

    public final int itemsLeftToLoad;

    public final int loadRetryLimit;

    // Bits set in defaultsMask select the default value instead of the matching argument.
    public EffectPanelFeatureConfig(int searchStickerValue, boolean enableSearchTab, int defaultsMask) {
        // Bit 2 replaces the sticker value with 0: mask 2 with value 5 yields 0, while mask 0
        // keeps 5.
        int stickerValue = (defaultsMask & 2) != 0 ? 0 : searchStickerValue;
        // Bit 4 forces the search-tab flag to false; no bits other than 2 and 4 are tested.
        boolean searchTab = (defaultsMask & 4) != 0 ? false : enableSearchTab;
        // The remaining six fields are false or zero in every instance, since no constructor
        // accepts them.
        this.panelRedesignV3Enabled = false;
        this.stickerPanelSearchStickerValue = stickerValue;
        this.stickerPanelSearchEnableSearchTab = searchTab;
        this.paginationEnabled = false;
        this.preloadItemLimit = 0;
        this.nextLoadItemLimit = 0;
        this.itemsLeftToLoad = 0;
        this.loadRetryLimit = 0;
    }

    public EffectPanelFeatureConfig() {
        // Mask 255 includes bits 2 and 4, so this config always has sticker value 0 and the search
        // tab off.
        this(0, false, 255);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectPanelFeatureConfig)) {
            return false;
        }
        EffectPanelFeatureConfig effectPanelFeatureConfig = (EffectPanelFeatureConfig) obj;
        if (this.panelRedesignV3Enabled != effectPanelFeatureConfig.panelRedesignV3Enabled) {
            return false;
        }
        if (this.stickerPanelSearchStickerValue != effectPanelFeatureConfig.stickerPanelSearchStickerValue) {
            return false;
        }
        if (this.stickerPanelSearchEnableSearchTab != effectPanelFeatureConfig.stickerPanelSearchEnableSearchTab) {
            return false;
        }
        if (this.paginationEnabled != effectPanelFeatureConfig.paginationEnabled) {
            return false;
        }
        if (this.preloadItemLimit != effectPanelFeatureConfig.preloadItemLimit) {
            return false;
        }
        if (this.nextLoadItemLimit != effectPanelFeatureConfig.nextLoadItemLimit) {
            return false;
        }
        if (this.itemsLeftToLoad != effectPanelFeatureConfig.itemsLeftToLoad) {
            return false;
        }
        return this.loadRetryLimit == effectPanelFeatureConfig.loadRetryLimit;
    }

    @Override
    public final int hashCode() {
        // Booleans pass through LangUtils.hashBoolean before being folded in, so the hash covers
        // the same fields equals checks and equal configs hash alike.
        return ((((((LangUtils.hashBoolean(this.panelRedesignV3Enabled) * 31 + this.stickerPanelSearchStickerValue) * 31
                + LangUtils.hashBoolean(this.stickerPanelSearchEnableSearchTab)) * 31
                + LangUtils.hashBoolean(this.paginationEnabled)) * 31 + this.preloadItemLimit) * 31
                + this.nextLoadItemLimit) * 31 + this.itemsLeftToLoad) * 31 + this.loadRetryLimit;
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("EffectPanelFeatureConfiguration(panelRedesignV3Enabled=").append(this.panelRedesignV3Enabled)
                .append(", stickerPanelSearchStickerValue=").append(this.stickerPanelSearchStickerValue)
                .append(", stickerPanelSearchEnableSearchTab=").append(this.stickerPanelSearchEnableSearchTab).append(", paginationEnabled=")
                .append(this.paginationEnabled).append(", preloadItemLimit=").append(this.preloadItemLimit).append(", nextLoadItemLimit=").append(this.nextLoadItemLimit)
                .append(", itemsLeftToLoad=").append(this.itemsLeftToLoad).append(", loadRetryLimit=").append(this.loadRetryLimit).append(')'));
    }
}
