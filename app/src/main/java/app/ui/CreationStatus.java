/*
 * Holds a creation status message with an int64 expiry and two int32 type values, each null until
 * set. CreationStatusAdapter, installed as ADAPTER by the static block, reads, sizes and writes it
 * in protobuf form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CreationStatus extends Message<CreationStatus, CreationStatusBuilder> {
    public static final ProtoAdapter<CreationStatus> ADAPTER;
    public Long expired_at;
    public Integer now_creation_type;
    public Integer now_post_camera_type;

    public CreationStatus() {
        super(CreationStatus.ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public CreationStatusBuilder newTypedBuilder() {
        return null;
    }

    static {
        ADAPTER = new CreationStatusAdapter();
    }
}
