/*
 * Wire protobuf message with three optional strings: main_url, backup_url and fallback_url.
 * FallbackUrlsAdapter sets these public fields while decoding and reads them when encoding,
 * through the shared static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FallbackUrls extends Message<FallbackUrls, FallbackUrlsBuilder> {
    public static final ProtoAdapter<FallbackUrls> ADAPTER;

    public String main_url;

    public String backup_url;

    public String fallback_url;

    @Override // com.squareup.wire.Message
    public FallbackUrlsBuilder newBuilder() {
        newTypedBuilder();
        return null;
    }

    static {
        FallbackUrlsAdapter adapter = new FallbackUrlsAdapter();
        ADAPTER = adapter;
    }

    public FallbackUrls() {
        // Starts with an empty unknown-field buffer, so unknownFields() adds zero bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    public FallbackUrlsBuilder newTypedBuilder() {
        return null;
    }
}
