/*
 * Reads and writes SyeRootFlowResponse, whose one field ret at tag 1 is a nested SyeRootFlow
 * handled by SyeRootFlow.ADAPTER. decode fills a ReturnValueBuilder2, whose build throws if ret
 * never arrived. redact redacts ret through its own adapter before clearing unknown fields at this
 * level.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ReturnValueAdapter2 extends ProtoAdapter<SyeRootFlowResponse> {
  public ReturnValueAdapter2() {
    super(FieldEncoding.LENGTH_DELIMITED, SyeRootFlowResponse.class);
  }

  @Override
  public SyeRootFlowResponse decode(ProtoReader reader) throws IOException {
    ReturnValueBuilder2 builder = new ReturnValueBuilder2();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        // The nested adapter reads the length-prefixed SyeRootFlow; a repeated tag 1 replaces the
        // earlier value.
        case 1: builder.ret = SyeRootFlow.ADAPTER.decode(reader); break;
        default: {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, SyeRootFlowResponse value) throws IOException {
    SyeRootFlow.ADAPTER.encodeWithTag(writer, 1, value.ret);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(SyeRootFlowResponse value) {
    // Key byte plus length prefix plus nested body, then unknown bytes; a 50-byte ret costs 1 + 1
    // + 50 = 52.
    return SyeRootFlow.ADAPTER.encodedSizeWithTag(1, value.ret)
        + value.unknownFields().size();
  }

  @Override
  public SyeRootFlowResponse redact(SyeRootFlowResponse value) {
    ReturnValueBuilder2 builder = value.newBuilder();
    builder.ret = SyeRootFlow.ADAPTER.redact(builder.ret);
    builder.clearUnknownFields();
    return builder.build();
  }
}
