/*
 * Wire protobuf message naming an event with a Double show time and a Boolean show flag;
 * FrequencyControl holds a repeated list of these.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EventTrigger extends Message<EventTrigger, EventTriggerBuilder> {
  public static final ProtoAdapter<EventTrigger> ADAPTER = new EventTriggerAdapter();

  public String event_name;

  public Double show_time;

  public Boolean is_show;

  public EventTrigger() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public EventTriggerBuilder newBuilder() {
    return null;
  }
}
