/*
 * Decodes RedirectLink from a protobuf stream, storing tag 1 as redirect_link and tag 2 as
 * display_name, and computes the encoded size of these fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RedirectLinkAdapter extends ProtoAdapter<RedirectLink> {
  public RedirectLinkAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RedirectLink.class);
  }

  @Override public RedirectLink decode(ProtoReader reader) throws IOException {
    RedirectLink value = new RedirectLink();
    long token = reader.beginMessage();
    // nextTag returns -1 when the bytes opened by beginMessage run out; a tag that appears twice
    // keeps its second value and absent tags leave fields null.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: value.redirect_link = ProtoAdapter.STRING.decode(reader); break;
        case 2: value.display_name = ProtoAdapter.STRING.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Reading with the peeked field encoding consumes unknown tags so decoding can continue
          // past them.
          Object value2 = fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override public void encode(ProtoWriter writer, RedirectLink value) throws IOException {
  }

  @Override public int encodedSize(RedirectLink value) {
    // A null field contributes 0; display_name "Go" alone costs 1 key, 1 length and 2 data bytes,
    // so 4.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.redirect_link) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name) + value.unknownFields().size();
  }
}
