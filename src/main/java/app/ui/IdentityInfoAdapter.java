/*
 * Reads IdentityInfo2 messages from the protobuf wire format and computes their encoded size,
 * using Wire. decode handles tags 1 to 8 and passes tags 2, 3 and 6 to the nested message adapters
 * of IdentityInfoOption2, IdentityInfoPanel2 and IdentityInfo3. It discards every other tag.
 * encodedSize adds the tagged size of each of the eight fields to the length of the stored
 * unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class IdentityInfoAdapter extends ProtoAdapter {
  public IdentityInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, IdentityInfo2.class);
  }

  @Override
  public final Object decode(ProtoReader reader) throws IOException {
    long beginMessage = reader.beginMessage();
    IdentityInfo2 identityInfo = new IdentityInfo2();
    while (true) {
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(beginMessage);
        return identityInfo;
      } else if (nextTag == 1) {
        identityInfo.hint_text = ProtoAdapter.STRING.decode(reader);
      } else if (nextTag == 2) {
        // Each nested message is read by its own ADAPTER, which consumes exactly the
        // length-delimited body; a repeated tag 2 replaces the earlier object instead of merging
        // with it.
        identityInfo.identity_info_option = IdentityInfoOption2.ADAPTER.decode(reader);
      } else if (nextTag == 3) {
        identityInfo.identity_info_panel = IdentityInfoPanel2.ADAPTER.decode(reader);
      } else if (nextTag == 4) {
        // BOOL decodes a varint, so for tags 4 and 7 a wire value of 0 gives false and 1 gives
        // true.
        identityInfo.identity_required = ProtoAdapter.BOOL.decode(reader);
      } else if (nextTag == 5) {
        identityInfo.identity_info_collection_style = ProtoAdapter.INT32.decode(reader);
      } else if (nextTag == 6) {
        identityInfo.recipient_identity_info = IdentityInfo3.ADAPTER.decode(reader);
      } else if (nextTag == 7) {
        identityInfo.enable_address_identity = ProtoAdapter.BOOL.decode(reader);
      } else if (nextTag != 8) {
        // Tags outside 1 to 8 are consumed by the raw adapter for their wire type and discarded,
        // so the loop stays aligned on the next tag.
        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
      } else {
        identityInfo.title = ProtoAdapter.STRING.decode(reader);
      }
    }
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object obj) {
    IdentityInfo2 identityInfo = (IdentityInfo2) obj;
    // Null fields add 0, so a message with only title set to a 3-character ASCII string costs 1
    // key byte, 1 length byte and 3 data bytes, 5 in total.
    return identityInfo.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(8, identityInfo.title) + ProtoAdapter.BOOL.encodedSizeWithTag(7, identityInfo.enable_address_identity) + IdentityInfo3.ADAPTER.encodedSizeWithTag(6, identityInfo.recipient_identity_info) + ProtoAdapter.INT32.encodedSizeWithTag(5, identityInfo.identity_info_collection_style) + ProtoAdapter.BOOL.encodedSizeWithTag(4, identityInfo.identity_required) + IdentityInfoPanel2.ADAPTER.encodedSizeWithTag(3, identityInfo.identity_info_panel) + IdentityInfoOption2.ADAPTER.encodedSizeWithTag(2, identityInfo.identity_info_option) + ProtoAdapter.STRING.encodedSizeWithTag(1, identityInfo.hint_text);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) {
  }
}
