/*
 * Wire builder whose build ignores builder state and returns a new BannerInfo5 with every field
 * null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BannerInfoBuilderHolder extends Message.Builder<BannerInfo5, BannerInfoBuilderHolder> {
    @Override // com.squareup.wire.Message.Builder
    public BannerInfo5 build() {
        return new BannerInfo5();
    }
}
