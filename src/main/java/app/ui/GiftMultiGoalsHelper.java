/*
 * Reports whether a live gift has a goal that is still running. Depending on the multi-goals
 * setting, it reads either the goal map or the single goal field. A goal qualifies only when its
 * id is positive and its end time is later than the current time.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiGoalsSetting;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GiftMultiGoalsHelper {
  public static boolean isMultiGoalActive(LiveGoalGift gift) {
    long endTime;
    if (LiveGiftMultiGoalsSetting.isEnabled()) {
      if (gift == null) {
        return false;
      }
      HashMap<Integer, GoalGetInfo> goalMap = gift.goalMap;
      if (goalMap == null) {
        return false;
      }
      LinkedHashMap filteredGoals = new LinkedHashMap();
      // Keeps only entries whose key is 1; the first kept goal that qualifies returns true,
      // otherwise false.
      for (Map.Entry entry : goalMap.entrySet()) {
        if (((Number) entry.getKey()).intValue() == 1) {
          filteredGoals.put(entry.getKey(), entry.getValue());
        }
      }
      Iterable goals = filteredGoals.values();
      if (goals != null && !((Collection) goals).isEmpty()) {
        Iterator iterator = goals.iterator();
        while (iterator.hasNext()) {
          GoalGetInfo goal = (GoalGetInfo) iterator.next();
          if (goal.goalId > 0 && goal.endTime > TimeUtils5.currentTimeMillis()) {
            return true;
          }
        }
        return false;
      }
      return false;
    } else {
      boolean hasValidGoal;
      if (gift != null) {
        GoalGetInfo goal = gift.goal;
        hasValidGoal = (goal != null && goal.goalId > 0);
      } else {
        hasValidGoal = false;
      }
      if (gift == null) {
        endTime = 0;
      } else {
        GoalGetInfo goal = gift.goal;
        if (goal == null) {
          endTime = 0;
        }
        else {
          endTime = goal.endTime;
        }
      }
      // A null gift or goal gives end time 0, which never beats the clock; e.g. end 5000 with now
      // 4000 returns true.
      return hasValidGoal && endTime > TimeUtils5.currentTimeMillis();
    }
  }
}
