package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for BannerConfig2; build() makes an empty BannerConfig2.
 */
public final class BannerConfigBuilder extends Message.Builder<BannerConfig2, BannerConfigBuilder> {
    @Override
    public BannerConfig2 build() {
        return new BannerConfig2();
    }
}
