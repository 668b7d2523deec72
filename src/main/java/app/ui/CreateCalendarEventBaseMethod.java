/*
 * Pins the bridge name createCalendarEvent and PRIVATE access in final fields, so a subclass such
 * as the factory only chooses what createMethod returns.
 */
package app.ui;

public abstract class CreateCalendarEventBaseMethod extends BridgeMethodBase2 {
   @BridgeMethodInfo(
      name = "createCalendarEvent",
      params = "",
      results = ""
   )
   public final String methodName = "createCalendarEvent";
   public final AccessLevel access = AccessLevel.PRIVATE;

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.methodName;
   }
}
