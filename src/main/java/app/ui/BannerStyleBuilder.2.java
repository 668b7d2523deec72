/*
 * Wire builder type linked to BannerStyle3 through Message.Builder's type parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BannerStyleBuilder extends Message.Builder<BannerStyle3, BannerStyleBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public BannerStyle3 build() {
        return null;
    }
}
