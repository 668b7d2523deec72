/*
 * Wire protobuf message with four public fields that RichBlockAdapter2 reads as tags 1 to 4 and
 * uses when computing the encoded size.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RichBlock3 extends Message<RichBlock3, RichBlockBuilder2> {
    public static final ProtoAdapter<RichBlock3> ADAPTER = new RichBlockAdapter2();
    public RichText ec_rich_text;
    public Image2 image;
    public Integer rich_block_type;
    public XlEcRichText xl_ec_rich_text;

    public RichBlock3() {
        // Starts with no unknown fields, and the adapter assigns the public fields directly after
        // construction.
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public RichBlockBuilder2 newBuilder() {
        return null;
    }
}
