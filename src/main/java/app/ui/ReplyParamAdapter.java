/*
 * Translates ReplyParam to and from protobuf bytes: tag 1 maps to a string, tag 2 to the
 * LinkMicAgreeStatus enum, tags 3 and 4 to LinkMicLinkUser2 messages and tag 5 to
 * LinkMicMultiLiveBizReplyParams. decode fills a ReplyParamBuilder and ends in build, so all five
 * fields must arrive. encode writes them in tag order followed by the retained unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReplyParamAdapter extends ProtoAdapter<ReplyParam> {
  public ReplyParamAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ReplyParam.class);
  }

  @Override
  public ReplyParam decode(ProtoReader reader) throws IOException {
    ReplyParamBuilder builder = new ReplyParamBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.invoke_id = ProtoAdapter.STRING.decode(reader); break;
        // An enum number with no matching constant throws; its value is saved as a VARINT unknown
        // field so encode reproduces it. reply_type then stays null, and build rejects the message
        // unless another tag 2 carries a known value.
        case 2: try {
          builder.reply_type = LinkMicAgreeStatus.ADAPTER.decode(reader);
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
        } break;
        case 3: builder.invitor = LinkMicLinkUser2.ADAPTER.decode(reader); break;
        case 4: builder.operator_p = LinkMicLinkUser2.ADAPTER.decode(reader); break;
        case 5: builder.biz_params = LinkMicMultiLiveBizReplyParams.ADAPTER.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // Unrecognised tags are kept in raw form so they can be re-encoded.
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, ReplyParam value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoke_id);
    LinkMicAgreeStatus.ADAPTER.encodeWithTag(writer, 2, value.reply_type);
    LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 3, value.invitor);
    LinkMicLinkUser2.ADAPTER.encodeWithTag(writer, 4, value.operator_p);
    LinkMicMultiLiveBizReplyParams.ADAPTER.encodeWithTag(writer, 5, value.biz_params);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(ReplyParam value) {
    // Must sum to exactly what encode writes, since enclosing messages use it as the length
    // prefix.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoke_id)
        + LinkMicAgreeStatus.ADAPTER.encodedSizeWithTag(2, value.reply_type)
        + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(3, value.invitor)
        + LinkMicLinkUser2.ADAPTER.encodedSizeWithTag(4, value.operator_p)
        + LinkMicMultiLiveBizReplyParams.ADAPTER.encodedSizeWithTag(5, value.biz_params)
        + value.unknownFields().size();
  }

  @Override
  public ReplyParam redact(ReplyParam value) {
    ReplyParamBuilder builder = value.newBuilder();
    // The two user entries and biz_params go through their own redact; invoke_id and reply_type
    // are kept, and unknown fields are cleared.
    builder.invitor = LinkMicLinkUser2.ADAPTER.redact(builder.invitor);
    builder.operator_p = LinkMicLinkUser2.ADAPTER.redact(builder.operator_p);
    builder.biz_params = LinkMicMultiLiveBizReplyParams.ADAPTER.redact(builder.biz_params);
    builder.clearUnknownFields();
    return builder.build();
  }
}
