/*
 * Sends the go-live analytics event: it builds the enter_from, action_type and is_free_event
 * parameters, adds the common parameters for the given room, then tracks them as
 * livesdk_live_event_go_live.
 */
package app.ui;

/**
 *
 * 一些公共的事件的埋点
 */
public final class LiveEventTracker {

  public static void sendGoLiveEvent(String roomId, String actionType, String enterFrom , boolean isFreeEvent){
    ParamsBuilder paramsBuilder = new ParamsBuilder();
    paramsBuilder.putSanitized("enter_from", enterFrom);
    paramsBuilder.putSanitized("action_type", actionType);
    // A true isFreeEvent sends 1, and false sends 0.
    paramsBuilder.putInt(isFreeEvent ? 1 : 0, "is_free_event");
    JsonMapParser3.appendCommonParams(paramsBuilder, roomId);
    EventTracker43.trackEventAll("livesdk_live_event_go_live", paramsBuilder.params);
  }

}
