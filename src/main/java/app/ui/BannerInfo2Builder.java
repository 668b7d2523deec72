/*
 * Wire builder type bound to BannerInfo2; it declares no members itself.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BannerInfo2Builder extends Message.Builder<BannerInfo2, BannerInfo2Builder> {
}
