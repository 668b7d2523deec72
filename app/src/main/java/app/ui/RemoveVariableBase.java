/*
 * Base for the "x.removeVariable" bridge method, which takes a single key; it fixes the method
 * name and reports private access, leaving the handling to subclasses.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class RemoveVariableBase
  extends BaseBridgeMethod<RemoveVariableParams, RemoveVariableResult>
{
  public static final Map<String, Object> ticketInfo = MapsKt.mapOf(new Pair<>("TicketID", "38936"));
  @BridgeMethodInfo(name="x.removeVariable", params={"key"})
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
