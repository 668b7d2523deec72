/*
 * Reports anchor-side match entrance analytics under one fixed event name, at event version 1,
 * with reporting always enabled. Each log method adds its own parameters, then calls reportEvent
 * with a sub-event name. Common parameters come from BaseMatchMonitor plus two option flags added
 * here. Values go either through addParam or straight into the inherited eventBuilder and
 * durationBuilder via EventBuilder11.putParam. logPrepareSucceed is the only method that calls
 * resetParams first, so parameters left over from earlier calls are dropped only there.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.Map;

public final class AnchorMatchEntranceMonitor extends BaseMatchMonitor {
   public final String monitorName = "ttlive_client_anchor_match_entrance_monitor";

   @Override
   public final int getEventVersion() {
      return 1;
   }

   @Override
   public final String getEventName() {
      return this.monitorName;
   }

   @Override
   public final boolean isReportEnabled() {
      return true;
   }

   @Override
   public final void addCommonParams() {
      super.addCommonParams();
      // Keeps every base common parameter and adds whether the match-button and match-API options
      // are on.
      this.addParam(LiveMatchTakeStageOptSetting.INSTANCE.isEnableOptMatchButton(), "is_match_button_opt", true);
      this.addParam(MatchPrepareDataManager.isMatchApiOptEnabled(), "is_match_api_opt", true);
   }

   // Bits 2 and 4 of defaultMask replace the matching argument with an empty string.
   public static void logBattleIconClick(AnchorMatchEntranceMonitor monitor, String reason, String noGiftPermissionAnchor, String inPunishedAnchor, int defaultMask) {
      // Example: defaultMask 6 blanks both anchor fields, while 2 blanks only
      // no_gift_permission_anchor. The reason field is never masked.
      String noGiftPermission = (defaultMask & 2) != 0 ? "" : noGiftPermissionAnchor;
      String inPunished = (defaultMask & 4) != 0 ? "" : inPunishedAnchor;
      monitor.addParam(reason, "reason", true);
      monitor.addParam(noGiftPermission, "no_gift_permission_anchor", true);
      monitor.addParam(inPunished, "in_punished_anchor", true);
      monitor.reportEvent("battle_icon_click_exit");
   }

   /**
    * Turns the match type into a label through MatchTypeNames and writes it with the default flag
    * into eventBuilder.
    */
   public final void logModelPanelClick(MatchType matchType, boolean isDefault) {
      String matchTypeLabel = MatchTypeNames.getMatchTypeLabel(matchType);
      EventBuilder11.putParam(this.eventBuilder, "selected_match_type", matchTypeLabel, true);
      Boolean isDefaultValue = isDefault;
      EventBuilder11.putParam(this.eventBuilder, "is_default", isDefaultValue, true);
      this.reportEvent("model_panel_click");
   }

   /**
    * prepare_duration goes into durationBuilder, while reason and is_from_cache go through
    * addParam.
    */
   public final void logModePanelShow(long prepareDuration, String reason, boolean isFromCache) {
      this.addParam(reason, "reason", true);
      this.addParam(isFromCache, "is_from_cache", true);
      Long duration = prepareDuration;
      EventBuilder11.putParam(this.durationBuilder, "prepare_duration", duration, true);
      this.reportEvent("mode_panel_show");
   }

   public final void logPrepareSucceed(ExtraBaseResponse<MultiMatchPrepareResponse> response) {
      this.resetParams();
      MultiMatchPrepareResponse data = response.data;
      // Stays -1 when there is no data, no permission map, or no entry keyed by the current owner
      // id. Otherwise it becomes that owner's value.
      int permissionPass = -1;
      Map<Long, Integer> anchorsPermission;
      String anchorsPermissionJson;
      if (data != null && (anchorsPermission = data.anchorsPermission) != null) {
         for (Map.Entry<Long, Integer> entry : anchorsPermission.entrySet()) {
            if (CohostUtils.getOwnerUserId() == entry.getKey().longValue()) {
               permissionPass = entry.getValue().intValue();
            }
         }
         // Serializes the whole permission map, not only the owner's entry, using the shared Gson
         // instance.
         anchorsPermissionJson = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, anchorsPermission);
      } else {
         anchorsPermissionJson = null;
      }

      this.addParam(anchorsPermissionJson, "anchors_permission", true);
      this.addParam(permissionPass, "permission_pass", true);
      String logId = response.logId;
      EventBuilder11.putParam(this.eventBuilder, "log_id", logId, true);
      this.reportEvent("prepare_succeed");
   }
}
