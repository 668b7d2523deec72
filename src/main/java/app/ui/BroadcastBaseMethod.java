/*
 * Fixes the bridge name broadcast and PRIVATE access in final fields, so subclasses only decide
 * which handler createMethod builds.
 */
package app.ui;

public abstract class BroadcastBaseMethod extends BridgeMethodBase2 {
   @BridgeMethodInfo(
      name = "broadcast",
      params = "",
      results = ""
   )
   public final String methodName = "broadcast";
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
