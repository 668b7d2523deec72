/*
 * Immutable Wire protobuf message with two required fields, an int64 container at tag 1 and a
 * string source at tag 2, plus any unknown fields kept from decoding. ContainerSourceAdapter reads
 * and writes the wire form, and newBuilder copies the values back into a ContainerSourceBuilder so
 * a changed copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

/** 容器及其来源的参数消息 */
public final class ContainerSourceMessage extends Message<ContainerSourceMessage, ContainerSourceBuilder> {
  public static final ProtoAdapter<ContainerSourceMessage> ADAPTER = new ContainerSourceAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * Zero default for container, kept as a constant for callers; neither constructor applies it.
   */
  public static final Long DEFAULT_CONTAINER = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long container;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String source;

  public ContainerSourceMessage(Long container, String source) {
    // Starts with no unknown fields.
    this(container, source, ByteString.EMPTY);
  }

  public ContainerSourceMessage(Long container, String source, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.container = container;
    this.source = source;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContainerSourceMessage)) return false;
    ContainerSourceMessage o = (ContainerSourceMessage) other;
    // Both fields are dereferenced, so comparing a message that holds a null container or source
    // throws NullPointerException.
    return unknownFields().equals(o.unknownFields())
        && container.equals(o.container)
        && source.equals(o.source);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where zero means not yet computed; a
    // hash that truly comes out as zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + container.hashCode();
      result = result * 37 + source.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public ContainerSourceBuilder newBuilder() {
    ContainerSourceBuilder builder = new ContainerSourceBuilder();
    builder.container = container;
    builder.source = source;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", container=").append(container);
    builder.append(", source=").append(source);
    // Every field is appended with a leading comma and space; replace swaps the first two
    // characters for a fixed type label and an opening brace, so ", container=5, source=a" becomes
    // that label followed by "{container=5, source=a}".
    return builder.replace(0, 2, "FuncParamsXa365a10bc9b266fb{").append('}').toString();
  }
}
