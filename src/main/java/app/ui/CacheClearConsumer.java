/*
 * A shared, stateless consumer that ignores its argument and sets
 * LiveConsumeFeatureManager.savingToCache back to false, between matching trace begin and end
 * calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.consumefeature.LiveConsumeFeatureManager;

public final class CacheClearConsumer<T> implements Consumer {
   public static final CacheClearConsumer INSTANCE = new CacheClearConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("LiveConsumeFeatureManager@a4f9.saveToAppCache$2");
      LiveConsumeFeatureManager.savingToCache = false;
      TraceLogger.end("LiveConsumeFeatureManager@a4f9.saveToAppCache$2");
   }
}
