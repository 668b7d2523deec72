/*
 * Defines a message pairing a 64-bit flow_id with a State3 value, both marked required, in final
 * fields. FlowStateAdapter turns it into protobuf bytes and back, and FlowStateBuilder collects
 * fields during decoding before build creates the instance. newBuilder goes the other way, loading
 * a fresh builder with this instance's values and unknown fields. Unknown fields travel with every
 * instance and count in equals and hashCode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FlowState2 extends Message<FlowState2, FlowStateBuilder> {
  public static final long serialVersionUID = 0;

  /**
   * One shared adapter serves every instance; the constructor hands it to the superclass.
   */
  public static final ProtoAdapter<FlowState2> ADAPTER = new FlowStateAdapter();

  public static final Long DEFAULT_FLOW_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long flow_id;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.SyeState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final State3 state;

  public FlowState2(Long flow_id, State3 state) {
    this(flow_id, state, ByteString.EMPTY);
  }

  /**
   * The adapter's decode and both builders end up here. unknownFields holds bytes for tags this
   * class does not model, so they can be written out again.
   */
  public FlowState2(Long flow_id, State3 state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.flow_id = flow_id;
    this.state = state;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FlowState2)) return false;
    FlowState2 o = (FlowState2) other;
    return unknownFields().equals(o.unknownFields())
        && flow_id.equals(o.flow_id)
        && state.equals(o.state);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed. With an
    // unknown-field hash of 0, flow_id 1L (hash 1) and a state hash of 2, the result is
    // (0*37+1)*37+2 = 39.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + flow_id.hashCode();
      result = result * 37 + state.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public FlowStateBuilder newBuilder() {
    FlowStateBuilder builder = new FlowStateBuilder();
    builder.flowId = flow_id;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", flow_id=").append(flow_id);
    builder.append(", state=").append(state);
    // Every append begins with ", ", so replacing the first two characters with the prefix removes
    // the extra separator. flow_id 5 gives prefix + "flow_id=5, state=...}".
    return builder.replace(0, 2, "FuncParamsX10e7541815490d8f{").append('}').toString();
  }
}
