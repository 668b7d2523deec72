/*
 * Contract for an item store with suspend insert and remove calls, a settable filter, and
 * observable streams of items, effects, results, state and the filter.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

public interface ItemStore {
   Object insertItems(List<ItemEntry> items, Continuation<? super Unit> continuation);

   ListFlow<ItemResult> resultStates();

   EventSubject<ItemResult> observeEvents();

   Object removeItems(List<ItemRecord> items, Continuation<? super Unit> continuation);

   Emitter2<List<ItemRecord>> observeItems();

   FlowSource3<List<ItemEntry>> effectsFlow();

   void setFilter(EffectClickMobInfo2 filter);

   FlowSource3<EffectClickMobInfo2> filterFlow();

   ListFlow<ItemState> currentState();

   EventSubject<ItemState> stateEvents();
}
