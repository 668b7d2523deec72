/*
 * Wire builder type bound to BannerInfo; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BannerInfoBuilder extends Message.Builder<BannerInfo, BannerInfoBuilder> {
}
