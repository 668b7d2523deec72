/*
 * Turns the result of a finished loudness task into the analyzer's adjustment, then releases the
 * analyzer's latch so that waiters can read the value.
 */
package app.ui;

import com.ss.android.ugc.aweme.simkit.model.LoudnessStrategyConfig;
import com.ttkmedia.datacenter.algo.AlgTaskCallback;

import java.util.HashMap;
import java.util.Iterator;

public final class LoudnessTaskCallback implements AlgTaskCallback {
   public final LoudnessAnalyzer analyzer;

   @Override
   public void onTaskFinish(boolean success, long start, long end, HashMap result) {
      StringBuilder log = StringBuilderUtils.newBuilder().append("LoudnessStrategy::postSmartTask.callback: ENTER, isSuccess=").append(success)
              .append(", timestamp=").append(start)
              .append(", timeConsume=").append(end)
              .append(", result.size()=").append(result != null ? result.size() : null);
      StringBuilderUtils.release(log);

      if (success) {
         //仅遍历结果，不做处理
         for (Object entry : result.entrySet()) {
         }

         HashMap scores = (HashMap) result.get("score_map");
         // Conditions are tried in configured order and the first match wins. Example: conditions
         // speech ≥ 0.8 → -3 and music ≥ 0.5 → 2, with scores {music: 0.6}, set the adjustment to
         // 2. With no match the adjustment keeps its current value, which analyze resets to 0.
         Iterator iterator = LoudnessAnalyzer.loudnessConfig.conditions.iterator();

         while(iterator.hasNext()) {
            LoudnessStrategyConfig.Condition cond = (LoudnessStrategyConfig.Condition) iterator.next();
            if (scores.containsKey(cond.label) && (Float) scores.get(cond.label) >= cond.threshold) {
               analyzer.adjustment = cond.adjust;
               break;
            }
         }
      } else {
         // Float.MIN_VALUE is the smallest positive float, not zero, so a failed run differs from
         // the no-match value of 0.
         analyzer.adjustment = Float.MIN_VALUE;
      }

      // The latch may be unset when nobody is waiting; the count-down runs on both the success and
      // the failure path.
      if (analyzer.doneLatch != null) {
         analyzer.doneLatch.countDown();
      }

   }

   public LoudnessTaskCallback(LoudnessAnalyzer analyzer) {
      this.analyzer = analyzer;
   }
}
