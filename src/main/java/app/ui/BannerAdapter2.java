/*
 * Converts Banner2 objects to and from protobuf bytes with Wire. decode copies tags 1 to 5 into a
 * new instance, encodedSize predicts the byte count, and encode writes the same five string fields
 * followed by the stored unknown-field bytes. encodedSize and encode must cover the same tags so
 * that a length prefix computed from one matches what the other writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class BannerAdapter2 extends ProtoAdapter<Banner2> {
    public BannerAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, Banner2.class);
    }

    @Override public Banner2 decode(ProtoReader reader) throws IOException {
      Banner2 message = new Banner2();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // Keys may arrive in any order, because the switch matches each key as it comes.
          case 1: message.title = ProtoAdapter.STRING.decode(reader); break;
          case 2: message.link = ProtoAdapter.STRING.decode(reader); break;
          case 3: message.icon_cdn_url = ProtoAdapter.STRING.decode(reader); break;
          case 4: message.theme_color_code = ProtoAdapter.STRING.decode(reader); break;
          case 5: message.icon_uri = ProtoAdapter.STRING.decode(reader); break;
          default: {
            // Unknown fields are read and dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
          }
        }
      }
      reader.endMessage(token);
      return message;
    }

    @Override public int encodedSize(Banner2 value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.link)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon_cdn_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.theme_color_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.icon_uri)
          + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, Banner2 value) throws IOException {
      // Fields go out in ascending tag order; encodeWithTag writes nothing for a null value, which
      // matches encodedSize counting that field as 0.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon_cdn_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.theme_color_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.icon_uri);
      // The unknown-field bytes are appended unchanged after the known fields, and their size is
      // the last term in encodedSize.
      writer.writeBytes(value.unknownFields());
    }
}
