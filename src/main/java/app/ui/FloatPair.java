/*
 * A Wire protobuf message with one optional Float, horizontal, and a repeated Float list,
 * vertical, read and written by FloatPairAdapter. It starts with no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class FloatPair extends Message<FloatPair, FloatPairBuilder> {
    public static final ProtoAdapter<FloatPair> ADAPTER = new FloatPairAdapter();
    public Float horizontal;
    /**
     * FloatPairAdapter.decode appends to this list, so the list it starts with must accept add.
     */
    public List<Float> vertical = ListUtils15.emptyList();

    public FloatPair() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final FloatPairBuilder newBuilder() {
        newFloatPairBuilder();
        return null;
    }

    public final FloatPairBuilder newFloatPairBuilder() {
        return null;
    }
}
