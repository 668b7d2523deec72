/*
 * Converts a RecommendInfo2 message to and from protobuf bytes with Wire's ProtoAdapter. Tag 1
 * holds recommend_type as a 64-bit varint, and tags 2 to 4 hold strings. decode fills a fresh
 * object from them and drops unrecognized tags, encode writes the four fields in tag order and
 * then the unknownFields bytes, and encodedSize sums the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class RecommendRelationAdapter extends ProtoAdapter<RecommendInfo2> {
  public RecommendRelationAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, RecommendInfo2.class);
  }

  @Override
  public RecommendInfo2 decode(ProtoReader reader) throws IOException {
    RecommendInfo2 value = new RecommendInfo2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: {
          value.recommend_type = ProtoAdapter.INT64.decode(reader);
          break;
        }
        case 2: {
          value.relation_text_key = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 3: {
          value.rec_type = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 4: {
          value.friend_type_str = ProtoAdapter.STRING.decode(reader);
          break;
        }
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    // endMessage closes the message opened by beginMessage and restores the reader's outer limit,
    // so reading resumes after this message's bytes.
    reader.endMessage(token);
    return value;
  }

  @Override
  public int encodedSize(RecommendInfo2 value) {
    // A string's size is its key, plus a varint length, plus its UTF-8 bytes: a rec_type of "hot"
    // under tag 3 costs 1 + 1 + 3 = 5.
    return ProtoAdapter.INT64.encodedSizeWithTag(1, value.recommend_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.relation_text_key)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.rec_type)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.friend_type_str) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, RecommendInfo2 value) throws IOException {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.recommend_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.relation_text_key);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rec_type);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.friend_type_str);
    writer.writeBytes(value.unknownFields());
  }

}
