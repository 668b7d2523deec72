/*
 * Abstract bridge method named "getIncentiveAdReqId" that takes TicketTaskParams and yields an
 * IncentiveAdResult whose reqId carries the answer. The constructor fixes its name and sets access
 * to PRIVATE, and getName and getAccess return those fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class IncentiveAdReqIdMethod extends BaseBridgeMethod6<TicketTaskParams, IncentiveAdResult> {
   public static final Map<String, Object> DEFAULT_PARAMS;

   public final AccessLevel accessLevel;

   @Override
   public final AccessLevel getAccess() {
      return this.accessLevel;
   }

   @BridgeMethod(
      name = "getIncentiveAdReqId",
      params = {"taskId", "completedTimes", "engagementType"},
      results = "reqId"
   )
   public final String name;

   @Override
   public final String getName() {
      return this.name;
   }

   public IncentiveAdReqIdMethod() {
      this.name = "getIncentiveAdReqId";
      this.accessLevel = AccessLevel.PRIVATE;
   }

   static {
      // DEFAULT_PARAMS is built once at class load as a single-entry map under the key "TicketID".
      DEFAULT_PARAMS = MapHelper.mapOf(new Pair<>("TicketID", "38693"));
   }
}
