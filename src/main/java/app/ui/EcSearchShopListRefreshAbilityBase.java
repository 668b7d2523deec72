/*
 * Base for the shop-list refresh bridge method. It fixes the method name and private access,
 * declares the type and extra-parameter keys, and keeps a one-entry static map; the handle is left
 * to a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcSearchShopListRefreshAbilityBase extends BaseBridgeMethod6<EcSearchShopListRefreshParams, Object> {
  public static final Map<String, Object> ticketIds;

  @BridgeMethodInfo(name = "ecSearchShopListRefresh", params = {"type", "requestExtraParams"})
  public final String name;

  public final AccessLevel access;

  public EcSearchShopListRefreshAbilityBase() {
    this.name = "ecSearchShopListRefresh";
    this.access = AccessLevel.PRIVATE;
  }

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  static {
    ticketIds = MapUtils.mapOf(new Pair<>("TicketID", "35115"));
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
