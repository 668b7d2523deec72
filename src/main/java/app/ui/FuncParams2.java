/*
 * Immutable Wire protobuf message that carries one optional string at tag 1 and keeps any
 * unrecognised fields as raw bytes. FuncParamsAdapter2 converts it to and from protobuf bytes.
 * newBuilder copies its state into a FuncParamsBuilder2, from which a changed copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FuncParams2 extends Message<FuncParams2, FuncParamsBuilder2> {
  /**
   * The single shared adapter that reads and writes this type; the superclass constructors also
   * receive it.
   */
  public static final ProtoAdapter<FuncParams2> ADAPTER = new FuncParamsAdapter2();

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public FuncParams2(String message) {
    this(message, ByteString.EMPTY);
  }

  /**
   * unknownFields holds tags this type does not model, so that re-encoding writes them back
   * unchanged.
   */
  public FuncParams2(String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.message = message;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FuncParams2)) return false;
    FuncParams2 o = (FuncParams2) other;
    return unknownFields().equals(o.unknownFields())
        && ProtoInternals.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet.
    // Example: unknown fields hashing to 1 and message "a" (hash 97) give 1*37+97 = 134.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public FuncParamsBuilder2 newBuilder() {
    FuncParamsBuilder2 builder = new FuncParamsBuilder2();
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (message != null) builder.append(", message=").append(message);
    // Each field is appended with a leading ", ", and replace swaps those first two characters for
    // the type prefix. With a null message the buffer is empty, replace clamps its end to 0, and
    // the result is just the prefix plus "}".
    return builder.replace(0, 2, "FuncParamsXa74f247004c12edc{").append('}').toString();
  }

}
