/*
 * Declares the stage-timing contract used by CreatePanelStageCalculator; CreateGroupPanelTracker
 * implements it over one shared static map.
 */
package app.ui;

import java.util.Map;

public interface CreatePanelTracker {
   Map<CreatePanelStage, Long> getStageTimes();

   void markReadyToLoadData();

   void markReadyToRenderData();

   void markFinishRenderData();

   void markFinishCreatePanel();

   void markFinishLoadData();

   void markCacheHit();

   void reportPanelShow();

   void resetStages(BaseInviteTemplate template);
}
