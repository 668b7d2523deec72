package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Private bridge method ecCommonPopUpDidRenderSparkView with a scene param. getName returns the
 * annotation's name, so change both together.
 */
public abstract class DidRenderSparkViewEvent extends BaseBridgeMethod6<OspFlagSuccessParamModel, OspFlagSuccessResultModel> {

  public static final Map<String, Object> ticketInfo = MapFactory.mapOf(new Pair<String, Object>("TicketID", "34918"));
  public final AccessLevel access = AccessLevel.PRIVATE;
  @BridgeMethod(name = "ecCommonPopUpDidRenderSparkView", params = "scene")
  public final String name = "ecCommonPopUpDidRenderSparkView";

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
