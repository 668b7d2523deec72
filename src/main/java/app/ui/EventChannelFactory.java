/*
 * Creates an EventChannel wrapped around a newly constructed data-channel Event.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.Event;

public final class EventChannelFactory {
   public static final EventChannel createChannel() {
      var event = new Event();
      return new EventChannel(event);
   }
}
