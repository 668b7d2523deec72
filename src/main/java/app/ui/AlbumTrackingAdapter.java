/*
 * Converts AlbumTracking to and from protobuf wire format. decode fills a fresh message tag by
 * tag, encodedSize predicts the byte count, and encode writes the same fields in the same tag
 * order. Nested fields go to the MusicCardConfig and PreSaveRequest adapters, so those adapters
 * must agree with the tags used here. encodedSize and encode must cover the same fields, because a
 * parent writes the size as a length prefix before these bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AlbumTrackingAdapter extends ProtoAdapter<AlbumTracking> {
    public AlbumTrackingAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AlbumTracking.class);
    }

    @Override
    public AlbumTracking decode(ProtoReader protoReader) {
        AlbumTracking message = new AlbumTracking();
        // The token from beginMessage must be passed back to endMessage, which checks that reading
        // stopped exactly at this message's length.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    // Any other tag is read with the adapter for its wire encoding and then
                    // dropped. The reader moves past the field, but the field is not kept in
                    // unknownFields.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    message.tt_to_dsp_album_info = PreSaveRequest.ADAPTER.decode(protoReader);
                }
            } else {
                message.event_tracking_info = MusicCardConfig.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return message;
    }

    @Override
    public int encodedSize(AlbumTracking albumTracking) {
        AlbumTracking albumTracking2 = albumTracking;
        // A null field adds 0. For example, an empty nested message at tag 1 costs 2 bytes: one
        // tag byte and one zero length byte.
        return MusicCardConfig.ADAPTER.encodedSizeWithTag(1, albumTracking2.event_tracking_info) + PreSaveRequest.ADAPTER.encodedSizeWithTag(2, albumTracking2.tt_to_dsp_album_info) + albumTracking2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, AlbumTracking albumTracking) {
        AlbumTracking albumTracking2 = albumTracking;
        MusicCardConfig.ADAPTER.encodeWithTag(protoWriter, 1, albumTracking2.event_tracking_info);
        PreSaveRequest.ADAPTER.encodeWithTag(protoWriter, 2, albumTracking2.tt_to_dsp_album_info);
        protoWriter.writeBytes(albumTracking2.unknownFields());
    }
}
