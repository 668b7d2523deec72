/*
 * Protobuf message combining an optional Timestamp context_info in field 1 with an ordered list of
 * PublishItem entries in field 2, both handled by PublishRequestAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PublishRequest4 extends Message<PublishRequest4, PublishRequestBuilder> {
    public static final ProtoAdapter<PublishRequest4> ADAPTER = new PublishRequestAdapter();
    public Timestamp context_info;
    /**
     * Starts from ListUtils15.emptyList(), and decode appends one element per field-2 record.
     */
    public List<PublishItem> publish_seq = ListUtils15.emptyList();

    public PublishRequest4() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder() ;
        return null;
    }

    public PublishRequestBuilder newTypedBuilder() {
        return null;
    }


}
