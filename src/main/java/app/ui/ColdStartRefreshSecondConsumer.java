/*
 * Makes the same write as ColdStartRefreshConsumer, setting coldStartRefreshDone to true whatever
 * the argument, but traces it under its own label through a shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.consumefeature.LiveConsumeFeatureManager;

public final class ColdStartRefreshSecondConsumer<T> implements Consumer {
   public static final ColdStartRefreshSecondConsumer INSTANCE = new ColdStartRefreshSecondConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("LiveConsumeFeatureManager@a4f9.refreshWhenColdStart$3");
      LiveConsumeFeatureManager.coldStartRefreshDone = true;
      TraceLogger.end("LiveConsumeFeatureManager@a4f9.refreshWhenColdStart$3");
   }
}
