package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for ShopTabConfig; build() makes an empty ShopTabConfig.
 */
public final class ShopTabConfigBuilder extends Message.Builder<ShopTabConfig, ShopTabConfigBuilder> {
    @Override
    public ShopTabConfig build() {
        return new ShopTabConfig();
    }
}
