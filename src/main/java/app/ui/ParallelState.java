/*
 * Defines a message pairing a 64-bit parallel_state_id with a State3 value, both marked required,
 * in final fields. ParallelStateAdapter encodes and decodes it. ParallelStateBuilder gathers
 * decoded or edited fields, and newBuilder fills a builder back from an instance. Unknown fields
 * are kept on each instance and take part in equality and hashing, so two instances that differ
 * only in unknown tags are not equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ParallelState extends Message<ParallelState, ParallelStateBuilder> {
  public static final long serialVersionUID = 0;

  public static final ProtoAdapter<ParallelState> ADAPTER = new ParallelStateAdapter();

  public static final Long DEFAULT_PARALLEL_STATE_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long parallel_state_id;

  @WireField(
      tag = 2,
      adapter = "link_mic_sdk.proto.SyeState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final State3 state;

  public ParallelState(Long parallel_state_id, State3 state) {
    this(parallel_state_id, state, ByteString.EMPTY);
  }

  /**
   * Adapter decoding and builder build both reach this constructor. unknownFields keeps
   * unrecognised tag bytes for later re-encoding.
   */
  public ParallelState(Long parallel_state_id, State3 state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.parallel_state_id = parallel_state_id;
    this.state = state;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ParallelState)) return false;
    ParallelState o = (ParallelState) other;
    return unknownFields().equals(o.unknownFields())
        && parallel_state_id.equals(o.parallel_state_id)
        && state.equals(o.state);
  }

  @Override
  public int hashCode() {
    // Uses the inherited hashCode field as a lazy cache, where 0 means not yet computed. With an
    // unknown hash of 0, id 2L (hash 2) and a state hash of 3, the result is (0*37+2)*37+3 = 77.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + parallel_state_id.hashCode();
      result = result * 37 + state.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public ParallelStateBuilder newBuilder() {
    ParallelStateBuilder builder = new ParallelStateBuilder();
    builder.parallelStateId = parallel_state_id;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", parallel_state_id=").append(parallel_state_id);
    builder.append(", state=").append(state);
    // Each field is written as ", name=value"; replacing the first two characters swaps that
    // leading separator for the prefix.
    return builder.replace(0, 2, "FuncParamsXd80712e103da705f{").append('}').toString();
  }
}
