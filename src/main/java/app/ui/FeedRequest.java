/*
 * Handle for one feed load that holds its params, hero id, and success, error and cancel
 * callbacks. The adapter keeps it as currentRequest and disposes it before starting another load
 * or on destroy. Disposal runs the cancel callback once.
 */
package app.ui;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedRequest implements Disposable {
   public final Map<String, String> params;
   public final long heroId;
   public final FiveArgCallback<List<GameBottomBarVideoItem>, Boolean, Long, String, Integer, Unit> onSuccess;
   public final Function2<String, String, Unit> onError;
   public final Function0<Unit> onCancel;
   /**
    * Starts false and is set only by dispose.
    */
   public boolean disposed;

   public FeedRequest(Context context, Map params, String enterFromMerge, String enterMethod, long heroId, boolean isRefresh, FeedLoadSuccessCallback onSuccess, FeedRequestErrorCallback onError, FeedRequestDisposedCallback onCancel) {
      this.params = params;
      this.heroId = heroId;
      this.onSuccess = onSuccess;
      this.onError = onError;
      this.onCancel = onCancel;
   }

   @Override
   public boolean isDisposed() {
      return this.disposed;
   }

   @Override
   public void dispose() {
      Logger26.w("GameLiveBottombarVideoAdapter", "disposed feed request[heroId=" + this.heroId + ']');
      // The flag makes dispose idempotent: the cancel callback runs on the first call only, while
      // the warning is logged on every call.
      if (!this.disposed) {
         this.disposed = true;
         this.onCancel.invoke();
      }

   }
}
