/*
 * Converts a MallSearchInfo message to and from protobuf bytes with Wire's ProtoAdapter. Field 1
 * is a string and fields 2 to 4 are 32-bit floats. decode fills a fresh object from those tags,
 * encode writes them in tag order and then the unknownFields bytes, and encodedSize adds up the
 * same parts so that it matches what encode produces.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class MallSearchRecInfoAdapter extends ProtoAdapter<MallSearchInfo> {
  public MallSearchRecInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, MallSearchInfo.class);
  }

  @Override
  public MallSearchInfo decode(ProtoReader reader) throws IOException {
    MallSearchInfo value = new MallSearchInfo();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.video_search_rec_info = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 2: {
          // FLOAT is read as a fixed 4-byte little-endian value, not as a varint.
          value.mall_words_show = ProtoAdapter.FLOAT.decode(reader);
          break;
        }
        case 3: {
          value.mall_words_click = ProtoAdapter.FLOAT.decode(reader);
          break;
        }
        case 4: {
          value.feed_mall_button_score = ProtoAdapter.FLOAT.decode(reader);
          break;
        }
        default: {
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
  public int encodedSize(MallSearchInfo value) {
    // Each non-null float costs 5 bytes, one key byte plus four data bytes, so three floats that
    // are all set add 15 bytes whatever their values.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_search_rec_info)
        + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.mall_words_show)
        + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.mall_words_click)
        + ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.feed_mall_button_score) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, MallSearchInfo value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_search_rec_info);
    ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.mall_words_show);
    ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.mall_words_click);
    ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.feed_mall_button_score);
    // The unknownFields bytes are written after the known tags.
    writer.writeBytes(value.unknownFields());
  }

}
