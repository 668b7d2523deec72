/*
 * Holds a Wire protobuf message with two integer fields and one string field, each left null until
 * set; the static ADAPTER encodes and decodes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class FallbackVtag
extends Message<FallbackVtag, FallbackVtagBuilder> {
    public static final ProtoAdapter<FallbackVtag> ADAPTER = new FallbackVtagAdapter();
    public Integer fallback_vtag_action_type;
    public Integer fallback_vtag_type;
    public String fallback_vtag_name;

    public FallbackVtag() {
        // Starts with no unknown fields; ADAPTER is already set here because static fields
        // initialize before any instance is built.
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    @Override
    public FallbackVtagBuilder newBuilder() {
        return null;
    }
}
