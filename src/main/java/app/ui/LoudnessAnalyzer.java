/*
 * Starts background loudness analysis for an audio path and holds its state: the current path, the
 * pending Future, the resulting adjustment, and a latch that the task callback releases. Each call
 * cancels any unfinished earlier task and clears this state first.
 */
package app.ui;

import app.lambda.LoudnessCallable;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.model.LoudnessStrategyConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class LoudnessAnalyzer {
   /**
    * Read once at class load. When it is null or disabled, analyze returns null without doing
    * anything.
    */
   public static final LoudnessStrategyConfig loudnessConfig;

   public String currentKey;
   public Future<Float> pendingTask;
   public float adjustment;

   public volatile CountDownLatch doneLatch;

   public final Future<Float> analyze(String path) {
      if (loudnessConfig == null || !loudnessConfig.enabled) {
         return null;
      } else if (TextUtils.isEmpty(path)) {
         //如果没有音效文件，则不进行响アルゴリズム処理
         return null;
      } else {
         if (pendingTask != null && !pendingTask.isDone()) {
            pendingTask.cancel(true);
         }

         // The reset runs before the executor check, so even a call that returns null for lack of
         // an executor leaves the earlier result cleared.
         adjustment = 0.0F;
         pendingTask = null;
         doneLatch = null;

         currentKey = path;
         ExecutorService executor = AppResources.backgroundExecutor;
         if (executor == null) {
            return null;
         }

         pendingTask = executor.submit(new LoudnessCallable(this, 14));
         return pendingTask;
      }
   }

   static {
      loudnessConfig = PlayerFactory.getInstance().getConfig().getCommonConfig().getLoudnessStrategyConfig();
   }
}
