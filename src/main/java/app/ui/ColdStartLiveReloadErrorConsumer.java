/*
 * Handles an error from the cold-start live reload inside a tracing section. It sets the shared
 * reload state to FAIL and reports the failure with reason 1 for a TimeoutException or 2 for any
 * other error. It then calls notifyData(true).
 */
package app.ui;

import java.util.concurrent.TimeoutException;

public final class ColdStartLiveReloadErrorConsumer<T> implements Consumer2 {
   public static final ColdStartLiveReloadErrorConsumer INSTANCE = new ColdStartLiveReloadErrorConsumer<>();

   @Override
   public final void accept(Object error) {
      Tracer.begin("ColdStartLiveReloadManager@e897.reloadLiveOnStartUp$1$subscribe$2");
      int reason = error instanceof TimeoutException ? 1 : 2;
      TopGifterStrategyManager.reloadState = ReloadState.FAIL;
      TopGifterStrategyManager.reportReloadFailure(reason, 1);
      TopGifterStrategyManager.notifyData(true);
      Tracer.end("ColdStartLiveReloadManager@e897.reloadLiveOnStartUp$1$subscribe$2");
   }
}
