/*
 * Protobuf message holding only a repeated list of AnchorMessage entries, read and written by
 * AnchorInfoListAdapter. The list starts empty so that decoding can append to it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class AnchorInfoList extends Message<AnchorInfoList, AnchorMessageBuilderBase> {
    public static final ProtoAdapter<AnchorInfoList> ADAPTER = new AnchorInfoListAdapter();
    public List<AnchorMessage> ba_anchor_infos = ListUtils15.newEmptyList();

    public AnchorInfoList() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final AnchorMessageBuilderBase newBuilder() {
        return null;
    }
}
