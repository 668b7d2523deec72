/*
 * Wire protobuf message holding an optional title and an ordered list of rich blocks, filled by
 * its adapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class RichText extends Message<RichText, RichTextBuilder> {
    public static final ProtoAdapter<RichText> ADAPTER = new RichTextAdapter3();

    /**
     * Field 1; stays null when absent.
     */
    public String title;

    /**
     * Starts as a list the decoder appends to directly. Each field 2 entry adds one block in wire
     * order.
     */
    public List<RichBlock2> rich_blocks = MutableLists.newMutableList();

    public RichText() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public RichTextBuilder newBuilder() {
        return null;
    }
}
