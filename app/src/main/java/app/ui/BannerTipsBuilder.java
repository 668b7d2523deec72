package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message generics; it builds an empty message.
 */
public final class BannerTipsBuilder extends Message.Builder<BannerTips, BannerTipsBuilder> {
    @Override
    public BannerTips build() {
        return new BannerTips();
    }
}
