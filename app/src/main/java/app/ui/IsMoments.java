/*
 * Wire protobuf message with a single optional int32 field, is_moments, encoded and decoded by
 * IsMomentsAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IsMoments extends Message<IsMoments, IsMomentsBuilder> {
    public static final ProtoAdapter<IsMoments> ADAPTER = new IsMomentsAdapter();

    /**
     * Null means the field is absent, and encoding then leaves it out.
     */
    public Integer is_moments;

    public IsMoments() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public IsMomentsBuilder newBuilder() {
        return null;
    }
}
