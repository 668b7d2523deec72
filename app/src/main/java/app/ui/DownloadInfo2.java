/*
 * Wire protobuf message with three optional strings: schema, token and download_url.
 * DownloadInfoAdapter sets these public fields while decoding and reads them when encoding, via
 * the shared static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DownloadInfo2 extends Message<DownloadInfo2, DownloadInfoBuilder> {
    public static final ProtoAdapter<DownloadInfo2> ADAPTER;

    public String schema;

    public String token;

    public String download_url;

    @Override // com.squareup.wire.Message
    public DownloadInfoBuilder newBuilder() {
        newTypedBuilder();
        return null;
    }

    static {
        DownloadInfoAdapter adapter = new DownloadInfoAdapter();
        ADAPTER = adapter;
    }

    public DownloadInfo2() {
        // Starts with an empty unknown-field buffer, so unknownFields() contributes no bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    public DownloadInfoBuilder newTypedBuilder() {
        return null;
    }
}
