/*
 * Wire protobuf message holding a list of RichBlock3 entries, which RichBlockListAdapter decodes
 * and uses when computing the encoded size.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class RichBlockList extends Message<RichBlockList, RichBlockListBuilder> {
    public static final ProtoAdapter<RichBlockList> ADAPTER = new RichBlockListAdapter();
    public List<RichBlock3> ec_rich_blocks;

    public RichBlockList() {
        super(ADAPTER, ByteString.EMPTY);
        // The list is created up front because the adapter appends each decoded block to it rather
        // than assigning a new list.
        this.ec_rich_blocks = ListUtils15.newList();
    }

    @Override
    public RichBlockListBuilder newBuilder() {
        return null;
    }
}
