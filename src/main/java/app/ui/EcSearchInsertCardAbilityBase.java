/*
 * Base for the insert-card bridge method. It fixes the method name and private access, and its
 * annotation declares five parameter keys and two result keys. It also keeps a one-entry static
 * map, while the concrete handle lives in a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcSearchInsertCardAbilityBase extends BaseBridgeMethod6<ShowCardParams, EcSearchInsertCardResult> {
  public static final Map<String, Object> ticketIds;

  @BridgeMethodInfo(name = "ecSearchInsertCard", params = {"cardInfo", "index", "position", "animation", "targetList"},
      results = {"isSuccess", "message"})
  public final String name;

  public final AccessLevel access;

  public EcSearchInsertCardAbilityBase() {
    this.name = "ecSearchInsertCard";
    this.access = AccessLevel.PRIVATE;
  }

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  static {
    ticketIds = MapUtils.mapOf(new Pair<>("TicketID", "35292"));
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
