/*
 * Decodes a RichTextLabel from protobuf. Tags 1 and 2 are strings, tags 3 and 5 are int32, tag 4
 * is a nested CopyIcon, and tag 6 carries entries of a string map. Other tags are skipped. The map
 * adapter built in the constructor is used both to decode and to size da_info.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class RichTextLabelAdapter extends ProtoAdapter {
  /**
   * In protobuf map encoding, each tag 6 field holds one key/value entry, so this adapter is used
   * once for every occurrence of that tag.
   */
  public final ProtoAdapter<Map<String, String>> daInfoAdapter;

  public RichTextLabelAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RichTextLabel.class);
    ProtoAdapter<String> stringProtoAdapter = ProtoAdapter.STRING;
    // Keys and values both use the string adapter.
    this.daInfoAdapter = ProtoAdapter.newMapAdapter(stringProtoAdapter, stringProtoAdapter);
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final Object decode(ProtoReader protoReader) throws IOException {
    RichTextLabel richTextLabel = new RichTextLabel();
    // beginMessage returns a token that must be given to endMessage once nextTag returns -1.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return richTextLabel;
      } else if (nextTag == 1) {
        richTextLabel.text = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 2) {
        richTextLabel.name = ProtoAdapter.STRING.decode(protoReader);
      } else if (nextTag == 3) {
        richTextLabel.style = ProtoAdapter.INT32.decode(protoReader);
      } else if (nextTag == 4) {
        richTextLabel.icon = CopyIcon.ADAPTER.decode(protoReader);
      } else if (nextTag == 5) {
        richTextLabel.type = ProtoAdapter.INT32.decode(protoReader);
      } else if (nextTag != 6) {
        // Unknown tags are read with their encoding's adapter and discarded, so they do not appear
        // in unknownFields.
        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
      } else {
        // Each entry is merged into da_info, so repeated tag 6 fields build up the map. A repeated
        // key keeps the last value read.
        richTextLabel.da_info.putAll(this.daInfoAdapter.decode(protoReader));
      }
    }
  }

  // Writes nothing.
  @Override // com.squareup.wire.ProtoAdapter
  public final void encode(ProtoWriter protoWriter, Object obj) {
  }

  @Override // com.squareup.wire.ProtoAdapter
  public final int encodedSize(Object obj) {
    RichTextLabel richTextLabel = (RichTextLabel) obj;
    ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
    ProtoAdapter<Integer> protoAdapter2 = ProtoAdapter.INT32;
    // The map term counts every entry under tag 6, and a null scalar field adds 0. An instance
    // that only has an empty da_info therefore measures just its unknown fields.
    return this.daInfoAdapter.encodedSizeWithTag(6, richTextLabel.da_info) + protoAdapter2.encodedSizeWithTag(5, richTextLabel.type) + CopyIcon.ADAPTER.encodedSizeWithTag(4, richTextLabel.icon) + protoAdapter2.encodedSizeWithTag(3, richTextLabel.style) + protoAdapter.encodedSizeWithTag(2, richTextLabel.name) + protoAdapter.encodedSizeWithTag(1, richTextLabel.text) + richTextLabel.unknownFields().size();
  }
}
