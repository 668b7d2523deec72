/*
 * Converts DeletedLiveRoom to and from protobuf wire bytes. decode fills a DeletedLiveRoomBuilder
 * tag by tag and then builds the message. encodedSize and encode walk tags 1 to 3 in the same
 * order and then append the retained unknown-field bytes. The two must agree, because the length
 * prefix of a nested message comes from encodedSize.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DeletedLiveRoomAdapter extends ProtoAdapter<DeletedLiveRoom> {
  public DeletedLiveRoomAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, DeletedLiveRoom.class);
  }

  @Override
  public final DeletedLiveRoom decode(ProtoReader reader) throws IOException {
    // Decoding goes through a builder so that unknown fields can be collected and handed to the
    // message constructor.
    DeletedLiveRoomBuilder value = new DeletedLiveRoomBuilder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message's bounds. If a tag repeats, the later value
    // overwrites the earlier one.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.reverse_index = ProtoAdapter.INT64.decode(reader); break;
        case 2: value.room_id = ProtoAdapter.INT64.decode(reader); break;
        case 3: value.slate_group_type = ProtoAdapter.INT64.decode(reader); break;
        default: {
          // Unknown fields are kept on the builder.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // encode writes these kept bytes back out, so unrecognised tags survive a decode-encode
          // round trip.
          value.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          break;
        }
      }
    }
    reader.endMessage(token);
    return value.build();
  }

  @Override
  public final int encodedSize(DeletedLiveRoom value) {
    // A null field adds 0. For example, reverse_index = 150 costs 3 bytes: one key byte for tag 1
    // plus a two-byte varint.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.reverse_index)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.room_id)
        + ProtoAdapter.INT64.encodedSizeWithTag(3, value.slate_group_type)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter writer, DeletedLiveRoom value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reverse_index);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.room_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.slate_group_type);
    writer.writeBytes(value.unknownFields());
  }
}
