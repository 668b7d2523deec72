/*
 * A Wire protobuf message carrying one string, label; its shared ADAPTER, a PudoTagAdapter,
 * decodes it and sizes it as field 1.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PudoTag extends Message<PudoTag, PudoTagBuilder> {
    public static final ProtoAdapter<PudoTag> ADAPTER = new PudoTagAdapter();
    public String label;

    @Override // com.squareup.wire.Message
    public final PudoTagBuilder newBuilder() {
        return null;
    }

    public PudoTag() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
