/*
 * Base for the bridge method that updates the shop list column style. It fixes the method name and
 * a private access level, and keeps a one-entry static map. The result type is left as Object, and
 * subclasses supply the handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcSearchShopListStyleAbilityBase extends BaseBridgeMethod6<EcSearchShopListStyleParams, Object> {
  public static final Map<String, Object> ticketIds;

  @BridgeMethodInfo(name = "ecSearchShopListStyleUpdate", params = "isSingleCol")
  public final String name;

  public final AccessLevel access;

  public EcSearchShopListStyleAbilityBase() {
    this.name = "ecSearchShopListStyleUpdate";
    this.access = AccessLevel.PRIVATE;
  }

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  static {
    ticketIds = MapUtils.mapOf(new Pair<>("TicketID", "35008"));
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
