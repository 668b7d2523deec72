/*
 * Times the group-creation panel and reports creation events for the session held in
 * GroupChatTracker.currentSession. Each mark method records its stage once in the static
 * stageTimes map through CreatePanelStageCalculator.markStage. Marking FINISH_RENDER_DATA triggers
 * reportPanelShow, which sends the stage durations. resetStages must run when a panel opens,
 * because stages already in the map are never overwritten.
 */
package app.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class CreateGroupPanelTracker extends GroupChatTracker implements CreatePanelTracker {
   public static final CreateGroupPanelTracker INSTANCE = new CreateGroupPanelTracker();
   /**
    * Insertion-ordered, static and shared by every caller; only resetStages empties it, and
    * reportCreateResult does so when a session ends.
    */
   public static final Map<CreatePanelStage, Long> stageTimes = (Map)(new LinkedHashMap());

   @Override
   public final Map<CreatePanelStage, Long> getStageTimes() {
      return stageTimes;
   }

   @Override
   public final void markReadyToLoadData() {
      CreatePanelStageCalculator.markStage((CreatePanelTracker)this, CreatePanelStage.READY_TO_LOAD_DATA);
   }

   @Override
   public final void markReadyToRenderData() {
      CreatePanelStageCalculator.markStage((CreatePanelTracker)this, CreatePanelStage.READY_TO_RENDER_DATA);
   }

   @Override
   public final void markFinishRenderData() {
      CreatePanelStageCalculator.markStage((CreatePanelTracker)this, CreatePanelStage.FINISH_RENDER_DATA);
   }

   @Override
   public final void markFinishCreatePanel() {
      CreatePanelStageCalculator.markStage((CreatePanelTracker)this, CreatePanelStage.FINISH_CREATE_PANEL);
   }

   @Override
   public final void markFinishLoadData() {
      CreatePanelStageCalculator.markStage((CreatePanelTracker)this, CreatePanelStage.FINISH_LOAD_DATA);
   }

   @Override
   public final void markCacheHit() {
      GroupChatTracker.currentSession.cacheHit = true;
   }

   @Override
   public final void reportPanelShow() {
      // Nothing is reported or changed unless the session has both a nonempty bizLine and a
      // nonempty bizScene.
      if (GroupChatTracker.currentSession.bizLine.length() != 0 && GroupChatTracker.currentSession.bizScene.length() != 0) {
         CreateGroupData session = GroupChatTracker.currentSession;
         CreateRequestState state = CreateRequestState.CREATE_PANEL_OPENED;
         GroupChatTracker.currentSession.requestState = state;
         // Extra params registered for this event name are merged over the computed durations,
         // replacing any duration that has the same key.
         Map<String, String> params = CreatePanelStageCalculator.getPanelDurations(INSTANCE);
         Map<String, String> extraParams = session.extraEventParams.get("group_chat_create_panel_show");
         if (extraParams != null) {
            params.putAll(extraParams);
         }
         String name = "group_chat_create_panel_show";

         GroupChatTracker.reportEvent(name, GroupChatTracker.currentSession, params);
      }
   }

   @Override
   public final void resetStages(BaseInviteTemplate template) {
      LinkedHashMap times = (LinkedHashMap)this.getStageTimes();
      // Clearing first is required because markStage ignores a stage that is already present;
      // without it, times from an earlier panel would survive and skew every duration.
      times.clear();
      CreatePanelStageCalculator.markStage((CreatePanelTracker)this, CreatePanelStage.READY_TO_CREATE_PANEL);
   }

   /**
    * Builds and sends group_chat_create_result for data, or for the current session when data is
    * null. Optional keys are added only when they carry a value: success_member_num above zero,
    * total_duration when a start time was set, error_code when present and nonzero, and error_msg
    * when nonempty.
    */
   public static void reportCreateResult(CreateResultParams result, CreateGroupData data, boolean isAutoRetry) {
      if (data == null) {
         data = GroupChatTracker.currentSession;
      }

      Map params = MapBuilders.mutableMapOf(
              new Pair[]{
                      new Pair<>("from_contact_panel", BooleanFlagMapper.toFlagString(data.fromContactPanel)),
                      new Pair<>("chat_type", result.chatType),
                      new Pair<>("group_type", result.groupType),
                      new Pair<>("member_num", String.valueOf(result.memberNum)),
                      new Pair<>("network_duration", String.valueOf(result.networkDuration)),
                      new Pair<>("process_duration", String.valueOf(result.processDuration)),
                      new Pair<>("result_status", String.valueOf(result.resultStatus.getValue())),
                      new Pair<>("is_first", BooleanFlagMapper.toFlagString(data.isFirstRequestInPanel)),
                      new Pair<>("is_auto_retry", BooleanFlagMapper.toFlagString(isAutoRetry)),
                      new Pair<>("conversation_id", String.valueOf(result.convId))
              }
      );
      CreateRequestState finalState;
      if (result.resultStatus == CreateResultStatus.SUCCESS) {
         finalState = CreateRequestState.SUCCESS;
      } else {
         finalState = CreateRequestState.FAIL;
      }

      int successMemberNum = result.successMemberNum;
      if (successMemberNum > 0) {
         params.put("success_member_num", String.valueOf(successMemberNum));
      }

      if (data.createTotalDurationStart > 0L) {
         params.put("total_duration", String.valueOf(System.currentTimeMillis() - data.createTotalDurationStart));
      }

      if (result.errorCode!= null) {
         if (result.errorCode.intValue() != 0) {
            params.put("error_code", String.valueOf(result.errorCode));
         }
      }

      if (result.errorMsg.length() > 0) {
         params.put("error_msg", result.errorMsg);
      }

      long fakeWriteSuccessTimeStamp = data.fakeWriteSuccessTimeStamp;
      if (fakeWriteSuccessTimeStamp != 0L) {
         Calendar today = Calendar.getInstance();
         today.setTime(new Date(fakeWriteSuccessTimeStamp));
         // Moves the calendar to 23:59:59.999 of the fake-write day, in the default time zone.
         today.set(11, 23);
         today.set(13, 59);
         today.set(12, 59);
         today.set(14, 999);
         long endOfDayMillis = today.getTimeInMillis();
         long currentTimeMillis = System.currentTimeMillis();
         long durationSinceFakeWrite = currentTimeMillis - fakeWriteSuccessTimeStamp;
         currentTimeMillis = currentTimeMillis - endOfDayMillis;
         long dayMillis = TimeUnit.DAYS.toMillis(1L);
         int daysSinceFakeWrite;
         // Counts days past the end of the fake-write day. Later the same day gives 0. At 08:00
         // the next day, now is 8 h past the end: 8/24 = 0, plus 1 gives 1. At 08:00 two days
         // later it is 32 h past: 32/24 = 1, plus 1 gives 2.
         if (currentTimeMillis <= 0L) {
            daysSinceFakeWrite = 0;
         } else {
            daysSinceFakeWrite = (int)(currentTimeMillis / dayMillis) + 1;
         }

         params.put("days_from_group_fake_write", String.valueOf(daysSinceFakeWrite));
         params.put("duration_from_group_fake_write", String.valueOf(durationSinceFakeWrite));
      }

      // This is cleared only after is_first was read above, so any later result for the same
      // session reports it as false.
      data.isFirstRequestInPanel = false;
      reportEvent("group_chat_create_result", data, params);
      // Auto retries leave the session untouched. Otherwise the final state is stored, and the
      // session and stage times are reset. The exception is a failed request that came from the
      // contact panel, in which case both are kept.
      if (!isAutoRetry) {
         GroupChatTracker.currentSession.requestState = finalState;
         if (!data.fromContactPanel || finalState == CreateRequestState.SUCCESS) {
            GroupChatTracker.currentSession = new CreateGroupData(null);
            ((LinkedHashMap) CreateGroupPanelTracker.stageTimes).clear();
         }
      }
   }

   /**
    * Sends imsdk_group_chat_create from the request timing's event params plus the error code and
    * the type strings; with no timing, nothing is sent.
    */
   public static void reportCreateGroup(SendTiming timing, Integer errorCode, String chatType, String groupType) {
      if (timing == null) {
         return;
      }

      Map eventParams = timing.getEventParams();
      HashMap params = new LinkedHashMap(eventParams);
      params.put("error_code", String.valueOf(errorCode));
      params.put("chat_type", chatType);
      params.put("group_type", groupType);
      ServiceLocator.instance.ensureInitialized();
      EventTracker.trackEventAll("imsdk_group_chat_create", params);
   }
}
