/*
 * Receives the validation outcome for a restart message handled in the audience's idle state. On
 * success it records the action and moves the state machine to start. On failure it only logs.
 * onUpdate copies the message's data into the state's competition info and engine.
 */
package app.ui;

public final class NoneAudienceMessageListener implements MatchTaskListener {
   
   public final NoneAudienceState state;
   public final CompetitionMessage2 message;

   public NoneAudienceMessageListener(NoneAudienceState state, CompetitionMessage2 message) {
      this.state = state;
      this.message = message;
   }

   @Override
   public final void onAdd(MessageScene scene) {
      Logger26.w("CompetitionStateNoneAudience",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("onReceiveMessage")
                  .append(", validSuccess, scene=")
                  .append(scene)
                  .append(", competitionId=")
                  .append(state.getCompetitionInfo().currentCompetitionId)));

      CompetitionModelStatic.recordAction(state.getCompetitionInfo().currentCompetitionId, "open_message");
      CompetitionStateBase.transitToStart(state, GuideTrigger.OPEN_MESSAGE, message, null, 4);
   }

   @Override
   public final void onFailed(MessageScene scene, FailReason2 reason) {
      // A failed check leaves the state unchanged; nothing here retries or transitions.
      Logger26.w("CompetitionStateNoneAudience",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("onReceiveMessage")
                  .append(", validFailed, scene=")
                  .append(scene)
                  .append(", failReason=")
                  .append(reason)
                  .append(", competitionId=")
                  .append(state.getCompetitionInfo().currentCompetitionId)));
   }

   @Override
   public final void onUpdate(MessageScene scene, CompetitionInfoResult result) {
      // NoneAudienceState.onCompetitionState builds this listener only for CompetitionRestartState
      // messages; any other message type would throw ClassCastException here.
      CompetitionRestartState restartMessage = (CompetitionRestartState) this.message;
      // isRematch feeds only the log line below.
      boolean isRematch = restartMessage.startType == MatchStartType.REMATCH;
      Logger26.d("CompetitionStateBase",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("updateDataForAudienceByMessage, message.isRematch=")
                  .append(isRematch)
                  .append(", engine.isRematch = ")
                  .append(this.state.engine.isRematch())));
      // The updater runs before engine.updateData. handleAudienceMsg calls this method even when
      // the id check later fails.
      AudienceDataUpdater.update(restartMessage, this.state.getCompetitionInfo(), this.state.message,
            this.state.engine.getDataChannel());
      this.state.engine.updateData(restartMessage.info.data, "audienceUpdateDataByMsg");
   }
}
