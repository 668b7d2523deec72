package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RemoveVariableBase
  extends BaseBridgeMethod<RemoveVariableParams, RemoveVariableResult>
{
  public static final Map<String, Object> ticketInfo = MapHelpers.mapOf(new Pair<>("TicketID", "38936"));
  /**
   * Exposes x.removeVariable with a single key parameter, at PRIVATE access level.
   */
  @BridgeMethod(name="x.removeVariable", params={"key"})
  public final String name = "x.removeVariable";
  public final AccessLevel access = AccessLevel.PRIVATE;
  
  @Override
  public final AccessLevel getAccess()
  {
    return this.access;
  }
  
  @Override
  public final String getName()
  {
    return this.name;
  }
}
