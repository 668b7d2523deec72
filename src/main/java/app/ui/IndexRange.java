/*
 * Wire message that holds begin and end integers, serialized by IndexRangeAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IndexRange extends Message<IndexRange, IndexRangeBuilder> {
    public static final ProtoAdapter<IndexRange> ADAPTER = new IndexRangeAdapter();
    /**
     * A boxed Integer, so null marks an unset bound distinct from 0.
     */
    public Integer begin;
    public Integer end;

    public IndexRange() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public IndexRangeBuilder newTypedBuilder() {
        return null;
    }
}
