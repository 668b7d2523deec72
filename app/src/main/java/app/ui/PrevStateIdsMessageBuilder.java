/*
 * Mutable holder that assembles a PrevStateIdsMessage. decode appends ids to prevStateIds
 * directly, and build requires state_id to be set.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;
import com.squareup.wire.internal.Internal;

public final class PrevStateIdsMessageBuilder extends Message.Builder<PrevStateIdsMessage, PrevStateIdsMessageBuilder> {
  public Long state_id;

  /**
   * The list starts empty and mutable, so a message decoded without any tag 2 entries gets an
   * empty list instead of null.
   */
  public List<Long> prevStateIds = Internal.newMutableList();

  @Override
  public PrevStateIdsMessage build() {
    if (this.state_id == null) {
      // The helper throws for the missing state_id before a message can be built.
      Internal.missingRequiredFields(null, "state_id");
      throw null;
    }
    return new PrevStateIdsMessage(this.state_id, this.prevStateIds, buildUnknownFields());
  }
}
