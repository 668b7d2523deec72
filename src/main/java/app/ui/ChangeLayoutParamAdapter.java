/*
 * Reads and writes ChangeLayoutParam in protobuf form: tags 1 and 3 are strings, tags 2 and 4 are
 * int64 values, and tag 5 is a nested message handled by its own adapter. decode fills a
 * ChangeLayoutParamBuilder and calls build, so input missing any of the five tags fails there.
 * encode writes the tags in order followed by the retained unknown bytes, and encodedSize sums the
 * same pieces.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ChangeLayoutParamAdapter extends ProtoAdapter<ChangeLayoutParam> {
  public ChangeLayoutParamAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ChangeLayoutParam.class);
  }

  @Override
  public ChangeLayoutParam decode(ProtoReader reader) throws IOException {
    ChangeLayoutParamBuilder builder = new ChangeLayoutParamBuilder();
    long token = reader.beginMessage();
    // The loop ends when nextTag returns -1 at the end of this message; if a tag appears twice,
    // the last value wins.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.invoke_id = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.max_position = ProtoAdapter.INT64.decode(reader); break;
        case 3: builder.layout_id = ProtoAdapter.STRING.decode(reader); break;
        case 4: builder.scene_version = ProtoAdapter.INT64.decode(reader); break;
        case 5: builder.biz_params = LinkMicMultiLiveBizChangeLayoutParams.ADAPTER.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognised tags are decoded raw according to their wire encoding and stored, so they
          // survive a decode followed by a re-encode.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ChangeLayoutParam value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.max_position);
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.layout_id);
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.scene_version);
    LinkMicMultiLiveBizChangeLayoutParams.ADAPTER.encodeWithTag(writer, 5, value.biz_params);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ChangeLayoutParam value) {
    // Must equal the byte count that encode produces, since an enclosing message writes this total
    // as the length prefix.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id)
        + ProtoAdapter.INT64.encodedSizeWithTag(2, value.max_position)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.layout_id)
        + ProtoAdapter.INT64.encodedSizeWithTag(4, value.scene_version)
        + LinkMicMultiLiveBizChangeLayoutParams.ADAPTER.encodedSizeWithTag(5, value.biz_params)
        + value.unknownFields().size();
  }

  @Override
  public ChangeLayoutParam redact(ChangeLayoutParam value) {
    ChangeLayoutParamBuilder builder = value.newBuilder();
    // Only the nested biz_params goes through its own redact; the strings and numbers are kept as
    // they are, and unknown fields are dropped.
    builder.biz_params = LinkMicMultiLiveBizChangeLayoutParams.ADAPTER.redact(builder.biz_params);
    builder.clearUnknownFields();
    return builder.build();
  }
}
