/*
 * Holds a protobuf message made of two nested messages, tracking info at tag 1 and album info at
 * tag 2, which AlbumTrackingAdapter reads and sizes through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AlbumTracking extends Message<AlbumTracking, MessageBuilder47> {
    public static final ProtoAdapter<AlbumTracking> ADAPTER = new AlbumTrackingAdapter();
    /**
     * Stays null when tag 1 is missing from the input.
     */
    public MusicCardConfig event_tracking_info;
    public PreSaveRequest tt_to_dsp_album_info;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public AlbumTracking() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MessageBuilder47 newTypedBuilder() {
        return null;
    }
}
