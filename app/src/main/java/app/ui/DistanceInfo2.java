/*
 * Wire message holding a distance as a double value and an integer unit code. The shared
 * DistanceInfoAdapter assigns both fields during decoding, and each stays null until its tag is
 * read.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DistanceInfo2 extends Message<DistanceInfo2, DistanceInfoBuilder> {
    public static final ProtoAdapter<DistanceInfo2> ADAPTER = new DistanceInfoAdapter();
    public Integer distance_unit;
    public Double distance_value;

    public DistanceInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    public DistanceInfoBuilder newTypedBuilder() {
        return null;
    }

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
