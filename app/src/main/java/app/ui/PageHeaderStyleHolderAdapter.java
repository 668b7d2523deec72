/*
 * Decodes and sizes PageHeaderStyleHolder, reading tag 1 as int32 and consuming any other tag
 * without keeping it.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PageHeaderStyleHolderAdapter extends ProtoAdapter<PageHeaderStyleHolder> {
  public PageHeaderStyleHolderAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, PageHeaderStyleHolder.class);
  }

  @Override
  public int encodedSize(PageHeaderStyleHolder value) {
    // As an example, a value of 200 needs 2 varint bytes plus a 1-byte tag key, giving 3; a null
    // field gives 0.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_header_style) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, PageHeaderStyleHolder value) throws IOException {
  }

  @Override
  public PageHeaderStyleHolder decode(ProtoReader reader) throws IOException {
    PageHeaderStyleHolder message = new PageHeaderStyleHolder();
    long token = reader.beginMessage();
    // nextTag returns -1 at the end of this message's length-delimited body, which ends the loop.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.page_header_style = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // Skipping by the peeked wire encoding moves the reader past the value, whatever its
          // type.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
