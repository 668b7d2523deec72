/*
 * Wraps the static MallEventTracker.sendCartEntryClickEvent as a Kotlin Function2 in the same way
 * as CartEntryClickEventRef. invoke takes two Map arguments, forwards them unchanged and returns
 * Unit. The base constructor records arity 2, the tracker, the owner class, the method name and
 * the signature.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CartEntryClickEventRefAlt extends FunctionReferenceBase implements Function2 {
   public CartEntryClickEventRefAlt(final MallEventTracker tracker) {
      super(2, (Object)tracker, MallEventTracker.class, "sendCartEntryClickEvent",
      "sendCartEntryClickEvent(Ljava/util/Map;Ljava/util/Map;)V", 0);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Casting fails with ClassCastException for non-Map arguments, so nothing is sent.
      Map map = (Map)first;
      Map map1 = (Map)second;
      MallEventTracker.sendCartEntryClickEvent(map, map1);
      return Unit.INSTANCE;
   }
}
