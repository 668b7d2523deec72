/*
 * Holds a pre-save request as a protobuf message, serialised by PreSaveRequestAdapter: nested
 * PreSaveInfo2 details, a nested token message and an int32 linked platform.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PreSaveRequest extends Message<PreSaveRequest, MessageBuilder49> {
    public static final ProtoAdapter<PreSaveRequest> ADAPTER = new PreSaveRequestAdapter();
    public Integer linked_platform;
    /**
     * Null when absent, in which case sizing and encoding skip it.
     */
    public PreSaveInfo2 pre_save_info;
    public AppleMusicHolder token;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PreSaveRequest() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MessageBuilder49 newTypedBuilder() {
        return null;
    }
}
