package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to FootnoteBanner; it declares no members itself.
 */
public final class FootnoteBannerBuilder extends Message.Builder<FootnoteBanner, FootnoteBannerBuilder> {
}
