/*
 * Holds MixMall mall config; configLazy yields defaultConfig, which is built with 0.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECGecCardMallConfigModel

public object MixMallSettings {
    public val defaultConfig: ECGecCardMallConfigModel = ECGecCardMallConfigModel(0)

    public val configLazy: DeferredValue<ECGecCardMallConfigModel> = lazySource {
        defaultConfig
    }
}
