/*
 * Base for the "x.setVariable" bridge method, which takes a key and data; it fixes the method name
 * and reports private access, leaving the handling to subclasses.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class SetVariableBase
  extends BaseBridgeMethod<SetVariableParams, SetVariableResult>
{
  public static final Map<String, Object> ticketInfo = MapsKt.mapOf(new Pair<>("TicketID", "38935"));
  @BridgeMethodInfo(name="x.setVariable", params={"key", "data"})
  public final String name = "x.setVariable";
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
