/*
 * Converts FriendReason objects to and from the protobuf wire format using Wire's adapter API.
 * decode walks a length-delimited message tag by tag, fills fields 1 to 7, and drops tags it does
 * not know. encodedSize sums the tagged size of each field plus the stored unknown-field bytes.
 * encode writes the same fields in ascending tag order, then those unknown bytes. encodedSize and
 * encode must cover the same fields, because an enclosing message writes this one's length from
 * encodedSize before calling encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class FriendReasonAdapter extends ProtoAdapter {
  /**
   * Declares length-delimited encoding, so an enclosing message writes this one as a tag, a byte
   * length and then the body.
   */
  public FriendReasonAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, FriendReason.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    // The token from beginMessage must be handed to endMessage before returning, which is why the
    // loop only exits through the end-of-message branch.
    long beginMessage = reader.beginMessage();
    FriendReason friendReason = new FriendReason();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        return friendReason;
      } else if (nextTag == 1) {
        friendReason.reason_type = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag == 2) {
        friendReason.sub_type = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag == 3) {
        // Field 3 is repeated, so each occurrence appends one value and two tag-3 fields give a
        // two-element list; scalar fields instead keep the last value read.
        friendReason.middle_info.add(ProtoAdapter.INT64.decode(reader));
      } else if (nextTag == 4) {
        friendReason.middle_count = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag == 5) {
        friendReason.user_id = ProtoAdapter.INT64.decode(reader);
      } else if (nextTag == 6) {
        friendReason.item_id = ProtoAdapter.INT64.decode(reader);
      } else if (nextTag != 7) {
        // Any tag outside 1 to 7 is read with the raw adapter for its wire type and the value is
        // discarded, which keeps the reader aligned on the next tag.
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        friendReason.friend_type_str = ProtoAdapter.STRING.decode(reader);
      }
    }
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object obj) {
    FriendReason friendReason = (FriendReason) obj;
    // encodedSizeWithTag gives 0 for a null field, and the repeated form gives 0 for an empty
    // list, so absent fields add nothing; with only reason_type set to 5 the result is 1 key byte
    // plus 1 varint byte, 2 in total, plus the unknown bytes.
    return friendReason.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(7, friendReason.friend_type_str) + ProtoAdapter.INT64.encodedSizeWithTag(6, friendReason.item_id) + ProtoAdapter.INT64.encodedSizeWithTag(5, friendReason.user_id) + ProtoAdapter.INT32.encodedSizeWithTag(4, friendReason.middle_count) + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(3, friendReason.middle_info) + ProtoAdapter.INT32.encodedSizeWithTag(2, friendReason.sub_type) + ProtoAdapter.INT32.encodedSizeWithTag(1, friendReason.reason_type);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    FriendReason friendReason = (FriendReason) obj;
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, friendReason.reason_type);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, friendReason.sub_type);
    ProtoAdapter.INT64.asRepeated().encodeWithTag(protoWriter, 3, friendReason.middle_info);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, friendReason.middle_count);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, friendReason.user_id);
    ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, friendReason.item_id);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, friendReason.friend_type_str);
    // Unknown bytes go after all known fields, matching the last term counted in encodedSize.
    protoWriter.writeBytes(friendReason.unknownFields());
  }
}
