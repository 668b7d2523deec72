/*
 * Builder type named in FallbackUrls' Message generics and returned by its newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FallbackUrlsBuilder extends Message.Builder<FallbackUrls, FallbackUrlsBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public FallbackUrls build() {
        return null;
    }
}
