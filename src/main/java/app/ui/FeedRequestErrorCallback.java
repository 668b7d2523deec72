/*
 * Two-argument error callback for a feed request. It logs the message and load type with the hero
 * id, then clears the adapter's current request so later holder tasks and auto-play can proceed.
 * Unlike the success path, it leaves hasMore and lastLoadTime unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedRequestErrorCallback extends Lambda implements Function2 {
   public final long heroId;
   public final GameLiveBottombarAdapter adapter;

   public FeedRequestErrorCallback(long heroId, GameLiveBottombarAdapter adapter) {
      super(2);
      this.heroId = heroId;
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object messageValue, Object loadTypeValue) {
      String message = (String) messageValue;
      String loadType = (String) loadTypeValue;
      Logger26.e("GameLiveBottombarVideoAdapter", "Failed[heroId=" + this.heroId + "] to load feed data: " + message + ", loadType: " + loadType);
      this.adapter.currentRequest = null;
      return Unit.INSTANCE;
   }
}
