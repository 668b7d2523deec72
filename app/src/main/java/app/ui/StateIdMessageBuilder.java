/*
 * Mutable holder for building a StateIdMessage, used by callers and by the adapter; build rejects
 * a null state_id.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class StateIdMessageBuilder extends Message.Builder<StateIdMessage, StateIdMessageBuilder> {
  public Long state_id;

  @Override
  public StateIdMessage build() {
    if (this.state_id == null) {
      // This call throws with the field name, so no StateIdMessage is ever built without an id.
      Internal.missingRequiredFields(null, "state_id");
      throw null;
    }
    return new StateIdMessage(this.state_id, buildUnknownFields());
  }
}
