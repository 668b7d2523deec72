/*
 * Base for the promotion-close bridge method. It fixes the method name and private access,
 * declares two parameter keys and one result key, and keeps a one-entry static map; the handle is
 * left to a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcSearchPromotionCloseAbilityBase extends BaseBridgeMethod6<XCardParams, EcSearchPromotionCloseResult> {
  public static final Map<String, Object> ticketIds;

  @BridgeMethodInfo(name = "ecSearchPromotionClose", params = {"type", "extraParams"}, results = "isSuccess")
  public final String name;

  public final AccessLevel access;

  public EcSearchPromotionCloseAbilityBase() {
    this.name = "ecSearchPromotionClose";
    this.access = AccessLevel.PRIVATE;
  }

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  static {
    ticketIds = MapUtils.mapOf(new Pair<>("TicketID", "35331"));
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
