package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in BannerConfig2's generic signature. It declares no members.
 */
public final class BannerConfigBuilder extends Message.Builder<BannerConfig2, BannerConfigBuilder> {
}
