/*
 * Wire protobuf message combining a flag that disables client frequency control with a repeated
 * list of EventTrigger entries.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class FrequencyControl extends Message<FrequencyControl, FrequencyControlBuilder> {
  public static final ProtoAdapter<FrequencyControl> ADAPTER = new FrequencyControlAdapter();

  public Boolean disable_client_frequency_control;

  /**
   * Kept mutable and non-null because FrequencyControlAdapter.decode appends each tag-2 trigger
   * here in wire order.
   */
  public List<EventTrigger> triggers = ListUtils15.newMutableList();

  public FrequencyControl() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public FrequencyControlBuilder newBuilder() {
    return null;
  }
}
