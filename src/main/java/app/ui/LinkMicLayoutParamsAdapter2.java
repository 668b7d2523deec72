/*
 * Converts LinkMicLayoutParams2 to and from the protobuf wire format. decode dispatches each tag
 * from 1 to 5 to the matching field adapter, keeps any other tag as an unknown field, and calls
 * build() at the end, which requires all five fields. encode and encodedSize write and measure the
 * fields in tag order followed by the unknown bytes. redact rebuilds a copy with the three
 * message-typed fields redacted and unknown fields dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkMicLayoutParamsAdapter2 extends ProtoAdapter {
  @Override
  public final Object decode(ProtoReader reader) {
    LinkMicLayoutParamsBuilder2 builder = new LinkMicLayoutParamsBuilder2();
    long token = reader.beginMessage();
    while (true) {
      int nextTag = reader.nextTag();
      // -1 marks the end of this message and is handled in the final else. The nested checks map
      // tag 1 to the parent info, 2 to the rect config, 3 to the scene, 4 to the refresh flag and
      // 5 to the biz source.
      if (nextTag != -1) {
        if (nextTag == 1) {
          builder.parentContainerInfo = LinkMicLayoutParentContainerInfo2.ADAPTER.decode(reader);
        } else if (nextTag != 2) {
          if (nextTag != 3) {
            if (nextTag != 4) {
              if (nextTag != 5) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Unrecognised tags are decoded by wire type and stored, so encode writes them
                // back after the known fields.
                builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
              } else {
                builder.bizSource = BizPipelineSource2.ADAPTER.decode(reader);
              }
            } else {
              builder.refreshLayout = ProtoAdapter.BOOL.decode(reader);
            }
          } else {
            try {
              // A scene number with no matching enum constant is stored as a VARINT unknown field.
              // layoutScene then stays null, and build fails unless a valid tag 3 follows.
              builder.layoutScene = LinkMicLayoutScene2.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
            }
          }
        } else {
          // The nested config is read by its own adapter, which enforces that config's two
          // required rectangles.
          builder.containerRectConfig = LayoutTypeContainerRectConfig.ADAPTER.decode(reader);
        }
      } else {
        reader.endMessage(token);
        return builder.build();
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, Object obj) {
    LinkMicLayoutParams2 value = (LinkMicLayoutParams2) obj;
    LinkMicLayoutParentContainerInfo2.ADAPTER.encodeWithTag(protoWriter, 1, value.parent_container_info);
    LayoutTypeContainerRectConfig.ADAPTER.encodeWithTag(protoWriter, 2, value.container_rect_config);
    LinkMicLayoutScene2.ADAPTER.encodeWithTag(protoWriter, 3, value.layout_scene);
    ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, value.refresh_layout);
    BizPipelineSource2.ADAPTER.encodeWithTag(protoWriter, 5, value.biz_source);
    // Unknown fields are written last, and encodedSize counts them last too.
    protoWriter.writeBytes(value.unknownFields());
  }

  @Override
  public final int encodedSize(Object obj) {
    LinkMicLayoutParams2 linkMicLayoutParams2 = (LinkMicLayoutParams2) obj;
    // The sum must equal encode's output exactly, because any enclosing message uses it as the
    // length prefix.
    return LinkMicLayoutParentContainerInfo2.ADAPTER.encodedSizeWithTag(1, linkMicLayoutParams2.parent_container_info) + LayoutTypeContainerRectConfig.ADAPTER.encodedSizeWithTag(2, linkMicLayoutParams2.container_rect_config) + LinkMicLayoutScene2.ADAPTER.encodedSizeWithTag(3, linkMicLayoutParams2.layout_scene) + ProtoAdapter.BOOL.encodedSizeWithTag(4, linkMicLayoutParams2.refresh_layout) + BizPipelineSource2.ADAPTER.encodedSizeWithTag(5, linkMicLayoutParams2.biz_source) + linkMicLayoutParams2.unknownFields().size();
  }

  @Override
  public final Object redact(Object obj) {
    LinkMicLayoutParams2 value = (LinkMicLayoutParams2) obj;
    LinkMicLayoutParamsBuilder2 newBuilder = value.newBuilder();
    // Only the three message-typed fields are redacted. The scene enum and the refresh flag are
    // copied through as they are.
    newBuilder.parentContainerInfo = LinkMicLayoutParentContainerInfo2.ADAPTER.redact(newBuilder.parentContainerInfo);
    newBuilder.containerRectConfig = LayoutTypeContainerRectConfig.ADAPTER.redact(newBuilder.containerRectConfig);
    newBuilder.bizSource = BizPipelineSource2.ADAPTER.redact(newBuilder.bizSource);
    newBuilder.clearUnknownFields();
    return newBuilder.build();
  }

  public LinkMicLayoutParamsAdapter2() {
    // Registered as LENGTH_DELIMITED so the message can be nested as a length-prefixed field.
    super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutParams2.class);
  }
}
