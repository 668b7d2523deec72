/*
 * Mutable holder for FlowState2 fields. build hands both required values and their names to
 * ListUtils15.checkRequired only if one of them is null, then builds the message with the
 * collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FlowStateBuilder extends Message.Builder<FlowState2, FlowStateBuilder> {
  public Long flowId;

  public State3 state;

  public FlowStateBuilder() {
  }

  @Override
  public FlowState2 build() {
    if (flowId == null
        || state == null) {
      ListUtils15.checkRequired(flowId, "flow_id", state, "state");
    }
    return new FlowState2(flowId, state, buildUnknownFields());
  }
}
