/*
 * Abstract bridge method descriptor for joinFansClub that fixes the method name and PRIVATE access
 * and declares JoinFansClubParamModel and JoinFansClubResultModel as its model classes, leaving
 * the handling to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class JoinFansClubMethodBase extends BaseBridgeMethod6<JoinFansClubParamModel, JoinFansClubResultModel> {
  /**
   * Static extras map with a single TicketID entry, shared by all subclasses.
   */
  public final static Map<String, Object> extras = MapFactory.mapOf(new Pair<>("TicketID", "37349"));

  /**
   * The annotation lists the four parameter keys accepted by the call.
   */
  @BridgeMethodInfo(
          name = "joinFansClub",
          params = {"enterFrom", "giftEnterFrom", "exchangeScenario", "notRequireOpenTaskPage"}
  )
  public final String name;

  public final AccessLevel access;

  public JoinFansClubMethodBase() {
    this.name = "joinFansClub";
    this.access = AccessLevel.PRIVATE;
  }

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final Class<? extends JoinFansClubParamModel> provideParamModel() {
    return JoinFansClubParamModel.class;
  }

  @Override
  public final Class<? extends JoinFansClubResultModel> provideResultModel() {
    return JoinFansClubResultModel.class;
  }

}
