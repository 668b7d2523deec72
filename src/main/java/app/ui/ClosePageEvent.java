/*
 * Declares the private-access bridge method ecCommonPopUpClosePage, taking ClosePageParams keyed
 * by scene and yielding ClosePageResult. The name and access fields back getName and getAccess for
 * subclasses that implement the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ClosePageEvent extends BaseBridgeMethod6<ClosePageParams, ClosePageResult> {

  public static final Map<String, Object> ticketInfo = MapFactory.mapOf(new Pair<String, Object>("TicketID", "34915"));
  public final AccessLevel access = AccessLevel.PRIVATE;
  @BridgeMethod(name = "ecCommonPopUpClosePage", params = "scene")
  public final String name = "ecCommonPopUpClosePage";

  @Override
  public final AccessLevel getAccess() {
    return this.access;
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
