/*
 * Wire adapter for PageHeader that computes the encoded size and decodes it. It reads a carousel
 * icon (CopyIcon, tag 1), a carousel description (DescTextInfo, tag 2) and a da_info string under
 * tag 255, and hands the nested messages to their own adapters.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PageHeaderCarouselAdapter extends ProtoAdapter<PageHeader> {
  public PageHeaderCarouselAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PageHeader.class);
  }

  @Override
  public int encodedSize(PageHeader value) {
    // Tag 255 needs a 2-byte key because (255 << 3) | 2 = 2042 does not fit in one varint byte.
    // Tags 1 and 2 need only 1 byte.
    return CopyIcon.ADAPTER.encodedSizeWithTag(1, value.page_header_carousel_icon)
        + DescTextInfo.ADAPTER.encodedSizeWithTag(2, value.page_header_carousel_desc)
        + STRING.encodedSizeWithTag(255, value.da_info)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PageHeader value) {
  }

  @Override
  public PageHeader decode(ProtoReader reader) {
    PageHeader value = new PageHeader();
    long token = reader.beginMessage();
    int tag;
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1: value.page_header_carousel_icon = CopyIcon.ADAPTER.decode(reader); break;
        case 2: value.page_header_carousel_desc = DescTextInfo.ADAPTER.decode(reader); break;
        // nextTag yields the field number, not the raw key, so tag 255 is matched directly.
        case 255: value.da_info = STRING.decode(reader); break;
        default: {
          // Skip unknown field
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return value;
  }
}
