/*
 * Does the same as CacheClearConsumer under its own trace label: the incoming value is ignored and
 * savingToCache is reset to false between the trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.consumefeature.LiveConsumeFeatureManager;

public final class CacheClearSecondConsumer<T> implements Consumer {
   public static final CacheClearSecondConsumer INSTANCE = new CacheClearSecondConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("LiveConsumeFeatureManager@a4f9.saveToAppCache$3");
      LiveConsumeFeatureManager.savingToCache = false;
      TraceLogger.end("LiveConsumeFeatureManager@a4f9.saveToAppCache$3");
   }
}
