/*
 * Immutable Wire protobuf message that holds two required LinkMicLayoutRect values, fullscreen at
 * tag 1 and central_operate_area at tag 2, plus the raw bytes of any fields the decoder did not
 * recognise. Instances come from LayoutTypeContainerRectConfigBuilder.build() or from the shared
 * ADAPTER when decoding. newBuilder() copies an instance back into a builder for edits. equals and
 * hashCode cover both rectangles and the unknown bytes, so two decodes of the same input compare
 * equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutTypeContainerRectConfig extends Message<LayoutTypeContainerRectConfig, LayoutTypeContainerRectConfigBuilder> {
  /**
   * Single shared adapter that every constructor hands to the superclass. LinkMicLayoutParams2's
   * adapter also uses it to read and write its tag 2.
   */
  public static final ProtoAdapter<LayoutTypeContainerRectConfig> ADAPTER = new LayoutTypeContainerRectConfigAdapter();

  public static final long serialVersionUID = 0;

  @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRect#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
  public final LinkMicLayoutRect central_operate_area;

  @WireField(adapter = "link_mic_sdk.proto.LinkMicLayoutRect#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
  public final LinkMicLayoutRect fullscreen;

  /**
   * Convenience form with no unknown fields, for values built in code rather than decoded.
   */
  public LayoutTypeContainerRectConfig(LinkMicLayoutRect fullscreen, LinkMicLayoutRect centralOperateArea) {
    this(fullscreen, centralOperateArea, ByteString.EMPTY);
  }

  public LayoutTypeContainerRectConfig(LinkMicLayoutRect fullscreen, LinkMicLayoutRect centralOperateArea, ByteString byteString) {
    super(ADAPTER, byteString);
    this.fullscreen = fullscreen;
    this.central_operate_area = centralOperateArea;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LayoutTypeContainerRectConfig)) {
      return false;
    }
    LayoutTypeContainerRectConfig layoutTypeContainerRectConfig = (LayoutTypeContainerRectConfig) obj;
    // Both fields are dereferenced without a null check, so they must be set, which build()
    // requires before it constructs an instance.
    if (!unknownFields().equals(layoutTypeContainerRectConfig.unknownFields()) || !this.fullscreen.equals(layoutTypeContainerRectConfig.fullscreen) || !this.central_operate_area.equals(layoutTypeContainerRectConfig.central_operate_area)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The cached value lives in the inherited hashCode field, where 0 means not yet computed, so a
    // real hash of 0 is recomputed on each call.
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    // Example: unknown-fields hash 1, fullscreen hash 2 and central-area hash 3 give (1*37+2)*37+3
    // = 1446.
    int hashCode = (((unknownFields().hashCode() * 37) + this.fullscreen.hashCode()) * 37) + this.central_operate_area.hashCode();
    this.hashCode = hashCode;
    return hashCode;
  }

  @Override
  public LayoutTypeContainerRectConfigBuilder newBuilder() {
    LayoutTypeContainerRectConfigBuilder layoutTypeContainerRectConfigBuilder = new LayoutTypeContainerRectConfigBuilder();
    layoutTypeContainerRectConfigBuilder.fullscreen = this.fullscreen;
    layoutTypeContainerRectConfigBuilder.centralOperateArea = this.central_operate_area;
    // Carrying the unknown fields over keeps them when the edited builder is built and encoded
    // again.
    layoutTypeContainerRectConfigBuilder.addUnknownFields(unknownFields());
    return layoutTypeContainerRectConfigBuilder;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(", fullscreen=");
    sb.append(this.fullscreen);
    sb.append(", central_operate_area=");
    sb.append(this.central_operate_area);
    // Replaces the leading ", " with the class prefix, so ", fullscreen=A, central_operate_area=B"
    // ends as "LayoutTypeContainerRectConfig{fullscreen=A, central_operate_area=B}" once the brace
    // is appended.
    sb.replace(0, 2, "LayoutTypeContainerRectConfig{");
    sb.append('}');
    return sb.toString();
  }
}
