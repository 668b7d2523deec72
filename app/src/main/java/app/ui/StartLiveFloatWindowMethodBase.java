/*
 * Base for the startLiveFloatWindow bridge method: name and private access are fixed final fields.
 * The annotation lists seven params, from room_id to small_window_type, and a single id result.
 * The static block builds ticketMap once per class load, with one TicketID entry.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class StartLiveFloatWindowMethodBase extends
    BaseBridgeMethod6<StartLiveFloatWindowParams,StartLiveFloatWindowResult> {
  public static final Map<String, Object> ticketMap;
  @BridgeMethodInfo(name = "startLiveFloatWindow", params = {"room_id", "stream_data", "extra_params", "is_mute", "schema", "position", "small_window_type"},results = "id")
  public final String name = "startLiveFloatWindow";
  public final AccessLevel access = AccessLevel.PRIVATE;

  public StartLiveFloatWindowMethodBase() {
  }

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  static {
    ticketMap = MapsKt.mapOf(new Pair<>("TicketID", "33918"));
  }
}
