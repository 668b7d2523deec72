/*
 * No-argument callback that logs that the feed request for its hero id was disposed, then returns
 * Unit; FeedRequest calls it from dispose.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedRequestDisposedCallback extends Lambda implements Function0 {
   public final long heroId;

   public FeedRequestDisposedCallback(long heroId) {
      super(0);
      this.heroId = heroId;
   }

   @Override
   public final Object invoke() {
      Logger26.i("GameLiveBottombarVideoAdapter", "Feed request[heroId=" + this.heroId + "] disposed");
      return Unit.INSTANCE;
   }
}
