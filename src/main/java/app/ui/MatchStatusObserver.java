/*
 * Reacts to each match status change for a LinkControlWidget, given the new BattleState, its
 * BizType and whether it concerns a rematch. Four steps run in order: a multi-host competition
 * notice, score-accuracy tracking, AI commentary start and stop, and the link-state update. The
 * last step compares the state with the widget's stored matchState or rematchState and returns
 * early on a repeat. Only a real change publishes a LinkStateForH5Event and rewrites
 * LinkStateHolder2.linkState; the earlier steps run even on repeats.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.MultiGuestReservationDiffPkEvent;
import com.bytedance.android.live.liveinteract.api.event.LinkStateForH5Event;
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting;

import kotlin.Unit;

public final class MatchStatusObserver implements ThreeArgCallback {
   public final LinkControlWidget widget;

   public MatchStatusObserver(LinkControlWidget widget) {
      this.widget = widget;
   }

   @Override
   public final Object invoke(Object stateArg, Object bizTypeArg, Object rematchArg) {
      LinkControlWidget widget = this.widget;
      BattleState state = (BattleState)stateArg;
      BizType bizType = (BizType)bizTypeArg;
      Boolean isRematch = (Boolean)rematchArg;
      // The notice goes out only while the multi-host service reports at least one active host.
      if (!ServiceLocator7.getMultiHostService().getActiveHosts(true).isEmpty()) {
         MultiGuestStateNotifier.notifyStatus("handleCompetitionStatus", widget.dataChannel, ServiceLocator7.getMultiHostService().getCompetitionId());
      }

      LiveMatchScoreTrackSetting setting = LiveMatchScoreTrackSetting.INSTANCE;
      if (setting.enableTrack()) {
         LiveLog.info("MatchScoreAccuracyHelper", StringBuilderUtils.toString(StringBuilderUtils.initialize().append("observeCompatibleMatchStatus: status ").append(state).append(", bizType ").append(bizType)));
         if (bizType.isMatch()) {
            switch(state) {
            case MATCH_START:
               LiveLog.info("MatchScoreAccuracyHelper", "observeCompatibleMatchStatus: start");
               ResultReporter.setMatchEnded(false);
               if (setting.enableTrack()) {
                  ScoreAccuracyTracker tracker = ResultReporter.data;
                  tracker.matchStarted = true;
                  BattleInfo battleInfo = ServiceLocator7.getLiveMatchService().getBattleInfo(false);
                  String pkId;
                  // A long's text is never null, so pkId becomes "0" only when no battle info
                  // exists; otherwise a round duration of 300 gives "300".
                  if (battleInfo == null || (pkId = Long.valueOf(battleInfo.getRoundDuration2()).toString()) == null) {
                     pkId = "0";
                  }

                  tracker.lastPkId = pkId;
               }

               ResultReporter.setTrackingStarted(false);
               break;
            case MATCH_END:
               LiveLog.info("MatchScoreAccuracyHelper", "observeCompatibleMatchStatus: end");
               ResultReporter.setMatchEnded(true);
            }
         }
      }

      // Either the commentary setting or the raw settings key, defaulting to false, turns this
      // step on.
      if (MatchAiCommentarySettings.isMatchAiCommentaryAnchorEnabled() || SettingsManager.INSTANCE.getBooleanValue("live_match_ai_commentary_anchor_lyrax_enable", false)) {
         if (bizType.isMatch()) {
            switch(state) {
            case MATCH_START:
               LiveLog.info("AICommentaryPlayer", "observeMatchStatus: start");
               // setCommentaryEnabled(true) runs only when the service already reports commentary
               // enabled; MATCH_END always disables it, clears the queue and stops audio.
               if (ServiceLocator7.getMatchAICommentaryService().isCommentaryEnabled()) {
                  ServiceLocator7.getMatchAICommentaryService().setCommentaryEnabled(true);
               }
               break;
            case MATCH_END:
               LiveLog.info("AICommentaryPlayer", "observeMatchStatus: end");
               ServiceLocator7.getMatchAICommentaryService().setCommentaryEnabled(false);
               AICommentaryQueueManager.clearQueue();
               ConsumerScheduler.stopPlayAudio();
            }
         }
      }

      if (isRematch) {
         LiveLog.info("LinkControlWidget", StringBuilderUtils.toString(StringBuilderUtils.initialize().append("Rematch state: ").append(state.name())));
         BattleState previousState = widget.rematchState;
         // A repeated rematch state returns here before rematchState is rewritten or anything is
         // published.
         if (previousState != null && previousState.equals(state)) {
            return Unit.INSTANCE;
         }

         widget.rematchState = state;
         switch(state) {
         // For rematches only INVITED and NONE publish, and NONE publishes "punishing" only when
         // the last battle state was PUNISH_START; other states just update rematchState.
         case INVITED:
            widget.dataChannel.publish(LinkStateForH5Event.class, new LinkStateForH5Data("rematch_inviting"));
            LinkStateHolder2.linkState = "rematch_inviting";
            break;
         case NONE:
            BattleState lastState = BattleResultHolder.INSTANCE.getLastBattleState();
            if (lastState != null && lastState.equals(BattleState.PUNISH_START)) {
               widget.dataChannel.publish(LinkStateForH5Event.class, new LinkStateForH5Data("punishing"));
               LinkStateHolder2.linkState = "punishing";
            }
         }
      } else {
         LiveLog.info("LinkControlWidget", StringBuilderUtils.toString(StringBuilderUtils.initialize().append("Match state: ").append(state.name())));
         BattleState previousState = widget.matchState;
         if (previousState != null && previousState.equals(state)) {
            return Unit.INSTANCE;
         }

         widget.matchState = state;
         switch(state) {
         case INVITED:
            widget.dataChannel.publish(LinkStateForH5Event.class, new LinkStateForH5Data("match_inviting"));
            LinkStateHolder2.linkState = "match_inviting";
            break;
         case MATCH_START:
            widget.dataChannel.publish(LinkStateForH5Event.class, new LinkStateForH5Data("match"));
            LinkStateHolder2.linkState = "match";
            // The entry is hidden with setVisibility(8), Android's GONE, unless the entry setting
            // is on and allows showing it in a match; the reservation event is removed whenever
            // the entry is available.
            if (widget.isEntryAvailable()) {
               if (!MatchEntrySettings.isEnabled() || !MatchEntrySettings.isShownInMatch()) {
                  widget.entryView.setVisibility(8);
                  LiveLog.info("legolas", "set gone 1231");
               }

               widget.dataChannel.remove(MultiGuestReservationDiffPkEvent.class);
            }
            break;
         case PUNISH_START:
            widget.dataChannel.publish(LinkStateForH5Event.class, new LinkStateForH5Data("punishing"));
            LinkStateHolder2.linkState = "punishing";
            break;
         // NONE and MATCH_END both reset the link state to "co_host" or "normal", depending on the
         // invite service's co-host info.
         case NONE:
         case MATCH_END:
            if (ServiceLocator7.getMatchInviteService().getCoHostInfo().isCoHost()) {
               widget.dataChannel.publish(LinkStateForH5Event.class, new LinkStateForH5Data("co_host"));
               LinkStateHolder2.linkState = "co_host";
            } else {
               widget.dataChannel.publish(LinkStateForH5Event.class, new LinkStateForH5Data("normal"));
               LinkStateHolder2.linkState = "normal";
            }

            // The entry is shown again only if it is available, not hidden by the widget and the
            // user is not linked in as a guest. The multi-guest opt setting (default true) must
            // also be off, or multi-guest must be inactive.
            if (widget.isEntryAvailable() && !widget.entryHidden && !MultiGuestUtilKt.isInLinkMicAsGuest() && (!SettingsManager.INSTANCE.getBooleanValue("live_match_multi_guest_entry_opt_enable", true) || !MultiGuestStateNotifier.isMultiGuestActive())) {
               widget.entryView.setVisibility(0);
               LiveLog.info("legolas", "set visible 1221");
            }
         }
      }

      return Unit.INSTANCE;
   }
}
