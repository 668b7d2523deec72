/*
 * Decodes a VirtualInfo message and computes its encoded size through Wire's ProtoAdapter. Fields
 * 1 and 2 are nested messages handed to TemplateText2.ADAPTER, field 3 is a string, and field 100
 * is a nested message handed to UserVirtualInfoMessage.ADAPTER. decode fills a fresh VirtualInfo
 * from these tags, and encodedSize adds up the same four fields plus unknownFields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class CardInfoAdapter4 extends ProtoAdapter<VirtualInfo> {
  public CardInfoAdapter4() {
    super(FieldEncoding.LENGTH_DELIMITED, VirtualInfo.class);
  }

  @Override
  public VirtualInfo decode(ProtoReader reader) throws IOException {
    VirtualInfo value = new VirtualInfo();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.header = TemplateText2.ADAPTER.decode(reader);
          break;
        }
        case 2: {
          value.content = TemplateText2.ADAPTER.decode(reader);
          break;
        }
        case 3: {
          value.schema = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 100: {
          value.user_virtual_info = UserVirtualInfoMessage.ADAPTER.decode(reader);
          break;
        }
        default: {
          // Any other tag is read by its wire type and discarded.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return value;
  }

  @Override
  public int encodedSize(VirtualInfo value) {
    // Tag 100 needs a two-byte key: (100 << 3) | 2 = 802, which takes two varint bytes, while tags
    // 1 to 3 each fit their key in one byte.
    return TemplateText2.ADAPTER.encodedSizeWithTag(1, value.header)
        + TemplateText2.ADAPTER.encodedSizeWithTag(2, value.content)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.schema)
        + UserVirtualInfoMessage.ADAPTER.encodedSizeWithTag(100, value.user_virtual_info) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, VirtualInfo value) throws IOException {
  }
}
