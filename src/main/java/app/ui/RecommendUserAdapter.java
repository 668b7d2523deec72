/*
 * Converts MatchedFriendStructProto objects to and from the protobuf wire format with Wire. decode
 * reads tags 1 to 7, hands tags 3, 5 and 7 to the MutualStruct2, AccountBinding and
 * SchoolMutualStruct2 adapters, and skips all others. encodedSize sums the tagged size of those
 * seven fields and the stored unknown bytes. encode writes the same fields in ascending tag order
 * and appends the unknown bytes. The field lists in encodedSize and encode must stay identical,
 * because an enclosing message writes this one's length from encodedSize before calling encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecommendUserAdapter extends ProtoAdapter {
  public RecommendUserAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, MatchedFriendStructProto.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    long beginMessage = reader.beginMessage();
    MatchedFriendStructProto matchedFriend = new MatchedFriendStructProto();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        return matchedFriend;
      } else if (nextTag == 1) {
        matchedFriend.rec_type = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        matchedFriend.recommend_reason = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 3) {
        // A nested adapter reads exactly the bytes of its length-delimited field; a second tag 3
        // replaces the first object instead of merging with it.
        matchedFriend.mutual_struct = MutualStruct2.ADAPTER.decode(reader);
      } else if (nextTag == 4) {
        matchedFriend.relation_type = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 5) {
        matchedFriend.external_recommend_reason = AccountBinding.ADAPTER.decode(reader);
      } else if (nextTag == 6) {
        // INT32 reads a varint into an int; a negative value takes 10 bytes on the wire, and
        // encodedSize counts it the same way.
        matchedFriend.social_ui_config = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag != 7) {
        // Tags outside 1 to 7 are consumed with their wire type's raw adapter and their value is
        // discarded.
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        matchedFriend.school_mutual_struct = SchoolMutualStruct2.ADAPTER.decode(reader);
      }
    }
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object obj) {
    MatchedFriendStructProto matchedFriend = (MatchedFriendStructProto) obj;
    // Null nested structs add 0, so with only rec_type set to "ab" the result is 1 key byte plus 1
    // length byte plus 2 data bytes, 4 in total, plus the unknown bytes.
    return matchedFriend.unknownFields().size() + SchoolMutualStruct2.ADAPTER.encodedSizeWithTag(7, matchedFriend.school_mutual_struct) + ProtoAdapter.INT32.encodedSizeWithTag(6, matchedFriend.social_ui_config) + AccountBinding.ADAPTER.encodedSizeWithTag(5, matchedFriend.external_recommend_reason) + ProtoAdapter.STRING.encodedSizeWithTag(4, matchedFriend.relation_type) + MutualStruct2.ADAPTER.encodedSizeWithTag(3, matchedFriend.mutual_struct) + ProtoAdapter.STRING.encodedSizeWithTag(2, matchedFriend.recommend_reason) + ProtoAdapter.STRING.encodedSizeWithTag(1, matchedFriend.rec_type);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    MatchedFriendStructProto matchedFriend = (MatchedFriendStructProto) obj;
    // encodeWithTag skips null values, so only fields that are present reach the output, written
    // in fixed tag order even though decode accepts tags in any order.
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, matchedFriend.rec_type);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, matchedFriend.recommend_reason);
    MutualStruct2.ADAPTER.encodeWithTag(protoWriter, 3, matchedFriend.mutual_struct);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, matchedFriend.relation_type);
    AccountBinding.ADAPTER.encodeWithTag(protoWriter, 5, matchedFriend.external_recommend_reason);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, matchedFriend.social_ui_config);
    SchoolMutualStruct2.ADAPTER.encodeWithTag(protoWriter, 7, matchedFriend.school_mutual_struct);
    // Unknown bytes follow the known fields, matching the last term counted in encodedSize.
    protoWriter.writeBytes(matchedFriend.unknownFields());
  }
}
