/*
 * Sends a livesdk_service_plus_capsule event that carries the channel globals, the given action
 * and user types, and a scene fixed to pin_card.
 */
package app.ui;

public final class PinCardLogger {
   public static final int ACTION_NONE = 0;

   public static void logPinCardAction(String actionType, String userType) {
      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_service_plus_capsule");
      event.setChannelGlobals();
      event.putValue(actionType, "action_type");
      event.putValue(userType, "user_type");
      event.putValue("pin_card", "scene");
      event.send();
   }
}
