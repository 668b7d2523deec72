/*
 * Sizes and decodes RichTextWrapper, passing the nested message at tag 1 to TemplateText2's
 * adapter and skipping every other tag.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RichTextWrapperAdapter extends ProtoAdapter<RichTextWrapper> {
  public RichTextWrapperAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RichTextWrapper.class);
  }

  @Override
  public int encodedSize(RichTextWrapper value) {
    // The nested message is counted as a tag key, a length prefix and its body, and a null
    // rich_text counts 0.
    return TemplateText2.ADAPTER.encodedSizeWithTag(1, value.rich_text) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, RichTextWrapper value) throws IOException {
  }

  @Override
  public RichTextWrapper decode(ProtoReader reader) throws IOException {
    RichTextWrapper message = new RichTextWrapper();
    // beginMessage limits the reader to this message's bytes, and endMessage with the same token
    // checks the end and restores the outer limit.
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.rich_text = TemplateText2.ADAPTER.decode(reader); break;
        default: {
          // Any other tag is read and dropped, so it is not kept in unknownFields.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
