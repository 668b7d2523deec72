/*
 * Ignores the value it receives and sets LiveConsumeFeatureManager.coldStartRefreshDone to true,
 * so the flag is set once any accept call has run. The write sits between trace begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.consumefeature.LiveConsumeFeatureManager;

public final class ColdStartRefreshConsumer<T> implements Consumer {
   public static final ColdStartRefreshConsumer INSTANCE = new ColdStartRefreshConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("LiveConsumeFeatureManager@a4f9.refreshWhenColdStart$2");
      LiveConsumeFeatureManager.coldStartRefreshDone = true;
      TraceLogger.end("LiveConsumeFeatureManager@a4f9.refreshWhenColdStart$2");
   }
}
