/*
 * Wire protobuf message for one rich block. It holds a type number plus optional link text, an
 * image and a field 4 message, all filled by its adapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RichBlock2 extends Message<RichBlock2, RichBlockBuilder> {
    public static final ProtoAdapter<RichBlock2> ADAPTER = new RichBlockAdapter();

    /**
     * Field 3; stays null when absent.
     */
    public ImageInfo3 image;

    /**
     * Field 2; stays null when absent.
     */
    public LinkRichTextProto link_rich_text;

    /**
     * Field 1; stays null when absent.
     */
    public Integer rich_block_type;

    /**
     * Field 4; stays null when absent.
     */
    public XlTypeMessage xl_link_rich_text;

    public RichBlock2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public RichBlockBuilder newBuilder() {
        return null;
    }
}
