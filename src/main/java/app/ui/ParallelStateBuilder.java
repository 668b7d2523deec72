/*
 * Mutable field holder for ParallelState. build calls ListUtils15.checkRequired with both required
 * values and names only if at least one is null, then creates the message with the accumulated
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ParallelStateBuilder extends Message.Builder<ParallelState, ParallelStateBuilder> {
  public Long parallelStateId;

  public State3 state;

  public ParallelStateBuilder() {
  }

  @Override
  public ParallelState build() {
    if (parallelStateId == null
        || state == null) {
      ListUtils15.checkRequired(parallelStateId, "parallel_state_id", state, "state");
    }
    return new ParallelState(parallelStateId, state, buildUnknownFields());
  }
}
