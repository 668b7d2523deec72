/*
 * Protobuf message model holding an id string and two image models, decoded and encoded by
 * CoverInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CoverInfo2 extends Message<CoverInfo2, CoverInfoBuilder> {
    public static final ProtoAdapter<CoverInfo2> ADAPTER = new CoverInfoAdapter();
    public String aweme_id;
    public ImageModel2 cover;
    public ImageModel2 dynamic_cover;

    public CoverInfoBuilder newTypedBuilder() {
        return null;
    }

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    /**
     * Starts with empty unknown fields and all three fields null, the state that decode then fills
     * in.
     */
    public CoverInfo2() {
        super(ADAPTER, ByteString.EMPTY);
        this.aweme_id = null;
        this.cover = null;
        this.dynamic_cover = null;
    }
}
