/*
 * Converts PreSaveRequest to and from protobuf wire format. The nested details and token go to
 * their own adapters, and the linked platform goes to INT32. decode loops over tags until -1,
 * keeps the last value for each of tags 1 to 3, and skips others. encode writes tags 1, 2 and 3
 * and then unknownFields, matching the terms that encodedSize adds. AlbumTrackingAdapter reaches
 * this adapter for its tag 2 field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PreSaveRequestAdapter extends ProtoAdapter<PreSaveRequest> {
    public PreSaveRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PreSaveRequest.class);
    }

    @Override
    public PreSaveRequest decode(ProtoReader protoReader) {
        PreSaveRequest message = new PreSaveRequest();
        // beginMessage limits reading to this message's length, so nested decodes cannot run past
        // it.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        message.linked_platform = ProtoAdapter.INT32.decode(protoReader);
                    }
                } else {
                    message.token = AppleMusicHolder.ADAPTER.decode(protoReader);
                }
            } else {
                message.pre_save_info = PreSaveInfo2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return message;
    }

    @Override
    public int encodedSize(PreSaveRequest preSaveRequest) {
        PreSaveRequest preSaveRequest2 = preSaveRequest;
        // A linked_platform of 2 adds 2 bytes. A negative int32 is sign-extended and costs 11
        // bytes (one tag byte plus 10 varint bytes).
        return PreSaveInfo2.ADAPTER.encodedSizeWithTag(1, preSaveRequest2.pre_save_info) + AppleMusicHolder.ADAPTER.encodedSizeWithTag(2, preSaveRequest2.token) + ProtoAdapter.INT32.encodedSizeWithTag(3, preSaveRequest2.linked_platform) + preSaveRequest2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, PreSaveRequest preSaveRequest) {
        PreSaveRequest preSaveRequest2 = preSaveRequest;
        PreSaveInfo2.ADAPTER.encodeWithTag(protoWriter, 1, preSaveRequest2.pre_save_info);
        AppleMusicHolder.ADAPTER.encodeWithTag(protoWriter, 2, preSaveRequest2.token);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, preSaveRequest2.linked_platform);
        protoWriter.writeBytes(preSaveRequest2.unknownFields());
    }
}
