/*
 * Match-finish state for the catch-beans competition, allowed only in FINISH status. On entry it
 * clears SEI data, marks the competition finished for non-anchor engines, and posts a runnable to
 * the main handler. It then reports a battle-finish tracking event, either a detailed anchor event
 * or a shorter audience event, and dispatches a finish event. Leaving the state clears the event
 * logger and runs the finish callback. A forced termination drops every pending main-thread
 * message before moving to the none state.
 */
package app.ui;

import Y.ARunnableS79S0200000_13;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CatchBeansMatchFinishCoordinator extends CompetitionStateBase<Object> {
   /**
    * Handler on the main looper; onStateEnter posts to it and onForceTerminated empties it.
    */
   public final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

   public CatchBeansMatchFinishCoordinator(CompetitionEngine engine, CompetitionStatus status, CompetitionSession session) {
      super(engine, status, session);
   }

   @Override
   public final Set getAllowedStatuses() {
      return SetFactory.setOf(new CompetitionStatus[]{CompetitionStatus.FINISH});
   }

   @Override
   public final void onStateWillLeave(GuideTrigger trigger) {
      super.onStateWillLeave(trigger);
      MatchEventLogger.clear();
      Function0<Unit> onFinishCallback = getCompetitionInfo().onFinishCallback;
      if (onFinishCallback != null) {
         onFinishCallback.invoke();
      }
   }

   @Override
   public final void onForceTerminated(long competitionId) {
      // Removing all callbacks first stops the runnable posted in onStateEnter from running after
      // termination.
      mainHandler.removeCallbacksAndMessages(null);
      super.onForceTerminated(competitionId);
      CompetitionStateBase.transitToNone$default(this, GuideTrigger.INVITE_REQUEST_FAILED, null, 6);
   }

   @Override
   public final void onStateEnter(GuideTrigger trigger) {
      super.onStateEnter(trigger);
      clearCompetitionSEI();
      if (LiveUtilsKt.isNotTrue(engine.isAnchor())) {
         // Keyed by the competition id as a string, so later lookups must use the same string
         // form.
         BattleResultHolder.finishedCompetitions.put(String.valueOf(getCompetitionInfo().currentCompetitionId), true);
      }

      // The runnable is posted only when status is exactly FINISH.
      if (status == CompetitionStatus.FINISH) {
         HandlerUtils.postRunnable(mainHandler, new ARunnableS79S0200000_13(this, trigger, 121));
      }

      BizInfo clone;
      HashMap scoreMap;
      Iterator iterator;
      TeamScoreInfo teamScore;
      TrackingEventBuilder builder;
      if (getCompetitionInfo().isAnchorSide) {
         builder = new AnchorTakeStageMonitor();
         clone = getCompetitionInfo();
         // Stage is 0 while play, including the result phase, is still ongoing, and 1 otherwise.
         if (CompetitionServiceLocator.get().getPlayState(false).isPlayingIncludeResult()) {
            builder.putParam(0, "stage", true);
         } else {
            builder.putParam(1, "stage", true);
         }

         builder.putParam(clone.result, "result", true);
         // LinkedHashMap keeps team scores in the order of the competitions list when written as
         // JSON.
         scoreMap = new LinkedHashMap<>();
         iterator = clone.competitions.iterator();

         while(iterator.hasNext()) {
            teamScore = (TeamScoreInfo)iterator.next();
            scoreMap.put(teamScore.teamId, teamScore.score);
         }

         String jsonScores = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, scoreMap);
         TrackingEventBuilder.putExtra(builder.params, "scores", jsonScores, true);
         teamScore = clone.competitionsById.get(clone.ownerTeamId);
         // Falls back to an empty string when no entry matches the owner team id.
         Object score = teamScore != null ? teamScore.score : "";
         TrackingEventBuilder.putExtra(builder.params, "current_anchor_score", score, true);
         score = clone.trackingModel.getMatchDuration();
         TrackingEventBuilder.putExtra(builder.params, "match_duration", score, true);
         score = clone.trackingModel.getPunishDuration();
         TrackingEventBuilder.putExtra(builder.params, "punish_duration", score, true);
         builder.putParam(clone.trackingModel.finishReason, "reason", true);
         builder.putParam(Boolean.TRUE, "in_final_call", true);
         builder.report("battle_finish");
      } else {
         // Non-anchor side reports only the match duration with a false flag.
         new AudienceTakeStageMonitor().reportBattleFinish(getCompetitionInfo().trackingModel.getMatchDuration(), false);
      }

      // Dispatched on both paths, with the current wall-clock time.
      LiveEventSender.dispatchEvent("LiveMatchDidFinishEvent", null, System.currentTimeMillis(), false);
   }
}
