/*
 * Copies both values of AdapterConfig.DEFAULT_CONFIG when constructed; afterwards hasStableIds can
 * still be changed, but stableIdMode is fixed.
 */
package app.ui;

/**
 * 适配器稳定ID配置
 */
public final class AdapterStableIdConfig {
    public boolean hasStableIds;
    public final StableIdMode stableIdMode;

    public AdapterStableIdConfig() {
        AdapterConfig config = AdapterConfig.DEFAULT_CONFIG;
        this.hasStableIds = config.hasStableIds;
        this.stableIdMode = config.stableIdMode;
    }
}
