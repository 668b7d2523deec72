package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message generics; it declares no members.
 */
public final class BannerTipsBuilder extends Message.Builder<BannerTips, BannerTipsBuilder> {
}
