/*
 * Declares the private-access bridge method ecCommonPopUpClaimVoucherSuccess, which takes
 * ScenePopUpParams (a required scene) and yields ClaimVoucherResult. Subclasses supply the
 * handling, while the name and access fields back the getName and getAccess overrides.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ClaimVoucherSuccessEvent extends BaseBridgeMethod6<ScenePopUpParams, ClaimVoucherResult> {

  /**
   * One-entry static metadata map, built once when the class loads.
   */
  public static final Map<String, Object> ticketInfo = MapFactory.mapOf(new Pair<String, Object>("TicketID", "35359"));
  public final AccessLevel access = AccessLevel.PRIVATE;
  @BridgeMethod(name = "ecCommonPopUpClaimVoucherSuccess", params = "scene")
  public final String name = "ecCommonPopUpClaimVoucherSuccess";

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
