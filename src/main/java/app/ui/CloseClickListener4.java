/*
 * Handles a tap on the timer pendant's close button. Only while the pendant is shown, it marks the
 * click handled, logs a close click with bubble, task and status details, sets rewardPending,
 * hides the pendant and then calls onPendantShown.
 */
package app.ui;

import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Click listener for the pendant's close button.
 * Logs the click, marks the pendant as closed and hides it.
 */
public final class CloseClickListener4 implements CloseViewClickListener {
   public final BaseTimerPendantManager manager;

   public CloseClickListener4(final BaseTimerPendantManager manager) {
      this.manager = manager;
   }

   @Override
   public void closeViewClick() {
      // A tap while the pendant is not shown does nothing: no log entry and no state change.
      if (!this.manager.isPendantShown()) {
         return;
      }
      this.manager.onClickHandled();
      final ActionLogger4 logger = ActionLogger4.INSTANCE;
      final PendantData pendantData = this.manager.pendantData;
      // Without pendant data, the log uses bubble id 0.
      int bubbleId = pendantData != null ? pendantData.bubbleId : 0;
      final HashMap map = new LinkedHashMap<>();
      map.put("click_position", "close");
      String taskKey = this.manager.getTaskKey();
      if (taskKey == null) {
         // A null task key is logged as an empty string, so the map never holds null for it.
         taskKey = "";
      }
      map.put("task_key", taskKey);
      map.put("sub_type", "");
      map.put("vv_cnt", String.valueOf(this.manager.visitCount));
      map.put("status", this.manager.getPendantStatus());
      map.put("task_status", this.manager.getTaskStatus());
      logger.getClass();
      ActionLogger4.logBubbleDetail(bubbleId, map, null, null, null);

      // State changes only after logging, so the log records the status and task status from
      // before the close.
      this.manager.rewardPending = true;
      this.manager.updateVisibility(false, false);
      this.manager.onPendantShown();
   }
}
