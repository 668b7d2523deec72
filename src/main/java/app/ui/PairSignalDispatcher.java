/*
 * Hands card data to a list of (class, handler) pairs. The first dispatch also binds each handler
 * to the entry under its class through AbilityRegistry.bindAbility; later dispatches skip that
 * step, even for another entry. Only handlers that implement SignalHandler receive handle calls.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class PairSignalDispatcher implements SignalDispatcher {
   public boolean initialized;
   public final List<Pair<Class<? extends FeedMarker>, FeedMarker>> handlers;

   public PairSignalDispatcher(List<? extends Pair<? extends Class<? extends FeedMarker>, ? extends FeedMarker>> handlers) {
      // Keeps the caller's list itself, so later changes to that list are seen by dispatch.
      this.handlers = (List)handlers;
   }

   @Override
   public final void dispatch(SearchTreeEntry entry, IncrementalIdSource cardData, CardModel card) {
      Iterator iterator = this.handlers.iterator();

      while(iterator.hasNext()) {
         Pair pair = (Pair)iterator.next();
         if (!this.initialized) {
            AbilityRegistry.bindAbility(entry, (FeedMarker)pair.getSecond(), (Class)pair.getFirst(), null, null);
         }

         Object second = pair.getSecond();
         SignalHandler handler = second instanceof SignalHandler ? (SignalHandler)second : null;
         if (handler != null) {
            handler.handle(cardData, card);
         }
      }

      // Set only after the whole loop finishes. If a handler throws, the flag stays false and the
      // next dispatch binds again.
      this.initialized = true;
   }
}
