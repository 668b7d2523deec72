/*
 * Base for the getLiveFloatWindowStatus bridge method: name and private access are fixed final
 * fields returned by the getters, and the annotation lists the id and small_window_type params and
 * the is_mute, manual_close and room_id results. The static block builds ticketMap once, with one
 * TicketID entry.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GetLiveFloatWindowStatusMethodBase extends
    BaseBridgeMethod6<LiveFloatWindowStatusParams,LiveFloatWindowStatusResult> {
  public static final Map<String, Object> ticketMap;
  @BridgeMethodInfo(name = "getLiveFloatWindowStatus",params = {"id", "small_window_type"},results = {"is_mute","manual_close","room_id"})
  public final String name = "getLiveFloatWindowStatus";
  public final AccessLevel access = AccessLevel.PRIVATE;


  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  static {
    ticketMap = MapsKt.mapOf(new Pair<>("TicketID", "36074"));
  }
}
