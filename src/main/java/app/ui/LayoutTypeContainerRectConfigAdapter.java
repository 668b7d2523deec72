/*
 * Converts LayoutTypeContainerRectConfig to and from the protobuf wire format. decode reads tags
 * into a builder until the message ends and then calls build(), which enforces the required
 * fields. encode and encodedSize write and measure the same two tags followed by the preserved
 * unknown bytes, and both must stay in step with decode. redact produces a copy with both
 * rectangles redacted and unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LayoutTypeContainerRectConfigAdapter extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) {
    LayoutTypeContainerRectConfigBuilder builder = new LayoutTypeContainerRectConfigBuilder();
    long token = reader.beginMessage();
    while (true) {
      // nextTag returns -1 at the end of this message's bytes. That ends the loop and closes the
      // scope opened by beginMessage.
      int nextTag = reader.nextTag();
      if (nextTag == -1) {
        reader.endMessage(token);
        return builder.build();
      } else if (nextTag == 1) {
        // A repeated tag 1 replaces the earlier rectangle rather than merging with it.
        builder.fullscreen = LinkMicLayoutRect.ADAPTER.decode(reader);
      } else if (nextTag != 2) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Any tag other than 1 or 2 is decoded with the raw adapter for its wire type and kept, so
        // encode can write it back unchanged.
        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      } else {
        builder.centralOperateArea = LinkMicLayoutRect.ADAPTER.decode(reader);
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) {
    LayoutTypeContainerRectConfig value = (LayoutTypeContainerRectConfig) obj;
    LinkMicLayoutRect.ADAPTER.encodeWithTag(protoWriter, 1, value.fullscreen);
    LinkMicLayoutRect.ADAPTER.encodeWithTag(protoWriter, 2, value.central_operate_area);
    // Unknown fields are appended after the known tags, matching the size that encodedSize adds
    // last.
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    LayoutTypeContainerRectConfig layoutTypeContainerRectConfig = (LayoutTypeContainerRectConfig) obj;
    // The total must equal exactly what encode writes, because an enclosing message uses it as
    // this message's length prefix.
    return LinkMicLayoutRect.ADAPTER.encodedSizeWithTag(1, layoutTypeContainerRectConfig.fullscreen) + LinkMicLayoutRect.ADAPTER.encodedSizeWithTag(2, layoutTypeContainerRectConfig.central_operate_area) + layoutTypeContainerRectConfig.unknownFields().size();
  }

  @Override
  public final Object redact(Object obj) {
    LayoutTypeContainerRectConfig value = (LayoutTypeContainerRectConfig) obj;
    // Redaction works on a copy made by newBuilder, so the original value is left untouched.
    LayoutTypeContainerRectConfigBuilder newBuilder = value.newBuilder();
    newBuilder.fullscreen = LinkMicLayoutRect.ADAPTER.redact(newBuilder.fullscreen);
    newBuilder.centralOperateArea = LinkMicLayoutRect.ADAPTER.redact(newBuilder.centralOperateArea);
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }

  public LayoutTypeContainerRectConfigAdapter() {
    // LENGTH_DELIMITED makes this message travel as a length-prefixed field when it is nested in
    // another message.
    super(FieldEncoding.LENGTH_DELIMITED, LayoutTypeContainerRectConfig.class);
  }
}
