/*
 * Abstract bridge method fixed to the name pipo.getNativePrefetchResult, typed to take
 * PrefetchParamModel2 and give NativePrefetchResult2. It fixes the name and a PRIVATE access
 * level, and leaves handling of the call to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseBridgeMethod11 extends BaseBridgeMethod6<PrefetchParamModel2, NativePrefetchResult2> {
   public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "37747"));
   public final AccessLevel access;
   /**
    * The annotation's result and parameter keys match the key paths declared on the two model
    * interfaces.
    */
   @BridgeMethod(
      name = "pipo.getNativePrefetchResult",
      results = {"status", "response", "rawResponse", "requestInfo"},
      params = {"prefetchKey", "apiUrl"}
   )
   public final String name = "pipo.getNativePrefetchResult";

   public BaseBridgeMethod11() {
      this.access = AccessLevel.PRIVATE;
   }

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
