/*
 * Audience-side idle state of a competition, allowed only in status NONE, that watches three
 * inputs for a running match: pushed messages, SEI frames from the stream, and server info
 * results. Pushed messages go through AudienceIdentifyHelper with a listener per message type. SEI
 * frames are checked here directly: a valid competition id leads to onAdd on a SeiFallbackHandler,
 * while an unknown id starts a competition-info request whose outcome goes to the callbacks passed
 * at subscribe time. The helper keeps the last requested id and its subscription so repeated
 * frames for one id do not start parallel requests, and leaving the state disposes that
 * subscription.
 */
package app.ui;

import Y.CallbackConsumer6;
import Y.LiveInteractCallback;

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfoParams;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageV2FixEndTimeSetting;
import com.bytedance.android.livesdk.sei.LiveSeiStruct;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;
import java.util.Set;

public final class NoneAudienceState extends CompetitionStateBase<Object> {
   /**
    * One helper per state instance; its fields carry request dedup state across SEI frames.
    */
   public final AudienceIdentifyHelper helper = new AudienceIdentifyHelper();

   public NoneAudienceState(CompetitionSession context, CompetitionStatus status,
         CompetitionMessage2 message) {
      super(context, status, message);
   }

   @Override
   public final void onCompetitionState(CompetitionMessage2 message) {
      // Each accepted message type gets its own listener, and the restart and settle-start
      // listeners move to start with different triggers. Any other message is left to the base
      // class.
      if (message instanceof CompetitionRestartState) {
         this.helper.handleAudienceMsg(new NoneAudienceMessageListener(this, message), this.getCompetitionInfo(),
               message);
      } else if (message instanceof SettlementStartMessage) {
         boolean enabled = LiveCoHostTakeTheStageV2FixEndTimeSetting.INSTANCE.getValue();
         // With the setting off, settle-start messages are dropped here without reaching the
         // helper or the base class.
         if (!enabled) {
            return;
         }

         this.helper.handleAudienceMsg(new SettleStartMessageListener(this, message), this.getCompetitionInfo(),
               message);
      } else if (message instanceof CompetitionSettlementEndMessage) {
         this.helper.handleAudienceMsg(new NoneAudienceCompetitionListener(this, message), this.getCompetitionInfo(),
               message);
      } else {
         super.onCompetitionState(message);
      }
   }

   @Override
   public final void onSeiReceived(SeiFrameInfo seiFrame) {
      super.onSeiReceived(seiFrame);

      AudienceIdentifyHelper helper = this.helper;
      SeiFallbackHandler fallbackHandler = new SeiFallbackHandler(this);
      BizInfo bizInfo = this.getCompetitionInfo();
      boolean checkResult = false;
      // An SEI frame rejected by isSeiCompetitionInfoValid ends with SEI_INVALID, with no id
      // extraction and no request.
      if (!SeiValidator.isSeiCompetitionInfoValid(seiFrame)) {
         Logger26.w("CompetitionAudienceIdentifyHelper",
               StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                     .append("onHandleAudienceSEI")
                     .append(", return by isSEICompetitionInfoValid = false")));
         fallbackHandler.onFailed(MessageScene.SCENE_SEI, FailReason2.FAIL_REASON_SEI_INVALID);
      } else {
         LiveSeiStruct seiStruct;
         long competitionId;
         // Any missing link in the SEI chain leaves competitionId at 0: the frame, struct, app
         // data, extra info or match_info, or a match_type other than take-the-stage. That 0 then
         // flows through the finished-room and id checks like any other id.
         if (seiFrame != null && (seiStruct = seiFrame.seiStruct) != null && seiStruct.appData != null) {
            SeiAppData appData;
            Map<String, Map<String, String>> businessExtraInfo;
            Map<String, String> matchInfo;
            // Only a take-the-stage match carries a usable competition id in the SEI
            if (seiStruct != null && (appData = seiStruct.appData) != null
                  && (businessExtraInfo = appData.businessExtraInfo) != null
                  && (matchInfo = businessExtraInfo.get("match_info")) != null
                  && CohostUtils2.safeParseInt(matchInfo.get("match_type")) == BizType3.TAKE_THE_STAGE.getType()) {
               competitionId = CohostUtils2.safeParseLong(matchInfo.get("competition_id"));
            } else {
               competitionId = 0L;
            }
         } else {
            Logger26.w("CompetitionAudienceIdentifyHelper",
                  StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("getCompetitionIdFromSEI")
                        .append(", sei is null, sei=").append(seiFrame)));
            competitionId = 0L;
         }

         // The finished-room cache is checked before any validity test. An id recorded as finished
         // is rejected with HIT_FINISH_CACHE even if it would match.
         if (CompetitionModelStatic.isRoomFinished(CohostUtils2.getCurrentRoom(), competitionId)) {
            Logger26.w("CompetitionAudienceIdentifyHelper",
                  StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("onHandleAudienceSEI")
                        .append(", return by checkRoomFinishCompetitionId = true")));
            fallbackHandler.onFailed(MessageScene.SCENE_SEI, FailReason2.FAIL_REASON_HIT_FINISH_CACHE);
         } else if (SeiValidator.isCompetitionIdValid(bizInfo, seiFrame)) {
            // A valid id still needs the stored bizStatus to allow a transition, and only then is
            // onAdd called.
            if (!SeiValidator.checkCanTransitStatus("onHandleAudienceSEI", bizInfo.bizStatus)) {
               Logger26.w("CompetitionAudienceIdentifyHelper",
                     StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                           .append("onHandleAudienceSEI")
                           .append(", return by checkCanTransitStatusForAudience = false, case1 ")));
               fallbackHandler.onFailed(MessageScene.SCENE_SEI, FailReason2.FAIL_REASON_STATUS_INVALID);
            } else {
               fallbackHandler.onAdd(MessageScene.SCENE_SEI);
               checkResult = true;
            }
         } else {
            Logger26.w("CompetitionAudienceIdentifyHelper",
                  StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("onHandleAudienceSEI")
                        .append(", isSEICompetitionIdValid = false, request info")));
            // Skip when a request for the same competition is still running
            if (competitionId == helper.lastCompetitionId) {
               Disposable8 disposable = helper.requestDisposable;
               if (LiveUtilsKt.isFalse(disposable != null ? Boolean.valueOf(disposable.isDisposed()) : null)) {
                  Logger26.w("CompetitionAudienceIdentifyHelper",
                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                              .append("onHandleAudienceSEI")
                              .append(", lastSEICompetitionId=")
                              .append(helper.lastCompetitionId)
                              .append(" is requesting! ")));
                  checkResult = true;
                  Logger26.d("CompetitionStateNoneAudience",
                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                              .append("onHandleAudienceSEI")
                              .append(", checkResult = ").append(checkResult)));
                  return;
               }
            }
            // The new id is stored and any older subscription is disposed before the new one is
            // assigned, so the helper tracks one request at a time.
            helper.lastCompetitionId = competitionId;
            LiveUtilsKt.disposeSafely(helper.requestDisposable);
            // monitor only marks the start of the battle_info_request event; the separate
            // requestMonitor is the one passed to the success and error callbacks.
            CompetitionMonitor monitor = new AudienceTakeStageMonitor();
            monitor.putParam("audience_sei_engine", "scene", true);
            monitor.beginEvent("battle_info_request");
            AudienceTakeStageMonitor requestMonitor = new AudienceTakeStageMonitor();
            CompetitionApi api = (CompetitionApi) ApiServiceManager.getInstance().getService(CompetitionApi.class);
            CompetitionInfoParams params = new CompetitionInfoParams();
            CompetitionCommon common = new CompetitionCommon();
            // The request always asks for a take-the-stage competition, which is the only
            // match_type from which an id is read above.
            common.type = BizType3.TAKE_THE_STAGE.getType();
            common.channelId = BizInfo.getChannelId();
            common.competitionId = competitionId;
            params.bizCommon = common;
            Room room = bizInfo.room;
            // A state whose competition info has no room sends roomId 0.
            params.roomId = room != null ? room.getId() : 0L;
            params.needMvp = false;
            // The subscription is kept so the dedup check above and onStateWillLeave can dispose
            // it. checkResult becomes true as soon as the request is issued, not when it succeeds.
            helper.requestDisposable = (Disposable8) api.competitionInfo(params)
                  .compose(new SchedulerTransformer<>())
                  .subscribe(new LiveInteractCallback(competitionId, requestMonitor, fallbackHandler, 2),
                        new CallbackConsumer6(requestMonitor, 147));
            checkResult = true;
         }
      }

      Logger26.d("CompetitionStateNoneAudience",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("onHandleAudienceSEI")
                  .append(", checkResult = ").append(checkResult)));
   }

   @Override
   public final void onStateEnter(GuideTrigger trigger) {
      super.onStateEnter(trigger);
   }

   @Override
   public final boolean onHandleAudienceInfoResult(CompetitionInfoResult result, BattleInfoScene scene) {
      // The base handler runs first. The identification below repeats the finished-room, id and
      // status checks used for SEI, but applies them to the info result.
      super.onHandleAudienceInfoResult(result, scene);
      Logger26.i("CompetitionStateNoneAudience",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("onHandleAudienceInfoResult")
                  .append(", info = ").append(result)));

      AudienceInfoHandler handler = new AudienceInfoHandler(result, this);
      BizInfo bizInfo = this.getCompetitionInfo();
      Logger26.i("CompetitionAudienceIdentifyHelper",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("onHandleAudienceInfoResult")
                  .append(", info = ").append(result)));
      // Example: a result whose info.competitionId is in the finished cache returns false at once.
      // It calls only onFailed with HIT_FINISH_CACHE and never onUpdate.
      long competitionId = result.info.competitionId;
      boolean checkResult;
      if (CompetitionModelStatic.isRoomFinished(CohostUtils2.getCurrentRoom(), competitionId)) {
         Logger26.w("CompetitionAudienceIdentifyHelper",
               StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                     .append("onHandleAudienceInfoResult")
                     .append(", return by checkRoomFinishCompetitionId = true, competitionId=")
                     .append(result.info.competitionId)));
         handler.onFailed(MessageScene.SCENE_INFO, FailReason2.FAIL_REASON_HIT_FINISH_CACHE);
         checkResult = false;
      } else {
         MessageScene infoScene = MessageScene.SCENE_INFO;
         // onUpdate applies the result before the id check, so the state's data is refreshed even
         // when a failure follows.
         handler.onUpdate(infoScene, result);
         // The id is compared with the room helper's current info rather than with result, whereas
         // the status check below uses result.bizStatus.
         if (!SeiValidator.isCompetitionIdValid(bizInfo,
               LiveInteractServices.getLiveMatchHelper().getRoomHelper().getCurrentInfo())) {
            Logger26.w("CompetitionAudienceIdentifyHelper",
                  StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("onHandleAudienceInfoResult")
                        .append(", return by isSEICompetitionIdValid = false, competitionId=")
                        .append(result.info.competitionId)));
            handler.onFailed(infoScene, FailReason2.FAIL_REASON_ID_INVALID);
            checkResult = false;
         } else {
            checkResult = SeiValidator.checkCanTransitStatus("onHandleAudienceInfoResult", result.bizStatus);
            if (checkResult) {
               handler.onAdd(infoScene);
               Logger26.d("CompetitionAudienceIdentifyHelper",
                     StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                           .append("onHandleAudienceInfoResult")
                           .append(", checkInfo result = ")
                           .append(checkResult)));
            } else {
               Logger26.w("CompetitionAudienceIdentifyHelper",
                     StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                           .append("onHandleAudienceInfoResult")
                           .append(", return by checkCanTransitStatusByInfoResult = false, competitionId=")
                           .append(result.info.competitionId)));
               handler.onFailed(infoScene, FailReason2.FAIL_REASON_STATUS_INVALID);
               checkResult = false;
            }
         }
      }
      Logger26.d("CompetitionStateNoneAudience",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("onHandleAudienceInfoResult")
                  .append(", checkResult = ").append(checkResult)));

      // True only on the path that called handler.onAdd; every failure path returns false.
      return checkResult;
   }

   @Override
   public final void onStateWillLeave(GuideTrigger trigger) {
      super.onStateWillLeave(trigger);
      // source is used only in the log line.
      String source = this.message + "_stateWillLeave";
      Logger26.w("CompetitionAudienceIdentifyHelper", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
            .append("dispose")
            .append(", source=").append(source)));
      // Disposing and clearing requestDisposable means a later entry starts with no tracked
      // request; lastCompetitionId is not reset here.
      Disposable8 disposable = this.helper.requestDisposable;
      if (disposable != null) {
         LiveUtilsKt.disposeSafely(disposable);
      }
      this.helper.requestDisposable = null;
   }

   @Override
   public final Set getAllowedStatuses() {
      // Only NONE is allowed for this state.
      return SetFactory.setOf(new CompetitionStatus[]{CompetitionStatus.NONE});
   }
}
