/*
 * Callback for an AIGC entrance: click and show events carry the entrance info and enter-from
 * source, while failure and report events carry codes and string context fields instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;

public interface AigcEntranceCallback {
   void onEntranceClicked(AIGCEntranceInfo entranceInfo, String enterFrom);

   void onEntranceFailed(int errorCode, String errorMessage, String scene, String enterFrom, String entranceType, String extra);

   void onEntranceReport(Integer status, String scene, String enterFrom, String entranceType, String contentType, String requestId, String result, String extra);

   void onEntranceShown(AIGCEntranceInfo entranceInfo, String enterFrom);
}
