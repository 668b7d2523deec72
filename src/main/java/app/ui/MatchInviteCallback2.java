/*
 * Handles the result of a match invite request for a CombinedMatchInviterViewModel. On failure it
 * shows a toast, preferring the server's prompt. It then fires the view model's onInviteAccepted
 * callback unless the data channel's team-pair flag says isInTeamPair. On success it moves the
 * view model from inviting to pairing, marks the current battle as settling and shows toasts. It
 * can also publish a mock team-pair error flag, then fires onStartPairing and reports the waiting
 * state with both user groups.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing;
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.model.ShouldTriggerMockInviteErrorForTeamPair;
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview.UpRightIconViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelLynxMockErrorSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class MatchInviteCallback2 implements ResultCallback30 {
   public final CombinedMatchInviterViewModel owner;

   public MatchInviteCallback2(CombinedMatchInviterViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onFailure(int code, String message, Throwable error) {
      CombinedMatchInviterViewModel viewModel = this.owner;
      // With no error no toast is shown, but the team-pair check below still runs.
      if (error != null) {
         String prompt;
         promptFound: {
            // Only an ApiServerException with a non-null prompt supplies text; any other error, or
            // a null prompt, falls back to "" and so to the generic resource toast.
            if (error instanceof ApiServerException) {
               prompt = ((ApiServerException)error).getPrompt();
               if (prompt != null) {
                  break promptFound;
               }
            }

            prompt = "";
         }

         if (prompt.length() == 0) {
            ToastUtils.showResToast(R.string.xs8);
         } else {
            ToastUtils.showToast(prompt);
         }
      }

      DataChannel channel = viewModel.dataChannel;
      if (channel != null) {
         TeamPairFlagData flagData = (TeamPairFlagData)channel.get(BattleIsInTeamPairing.class);
         // A missing flag counts as not in a team pair, and with no data channel at all the
         // callback fires unconditionally.
         if (flagData == null || !flagData.isInTeamPair) {
            viewModel.onInviteAccepted.invoke();
         }
      } else {
         viewModel.onInviteAccepted.invoke();
      }

   }

   @Override
   public final void onSuccess(Object result) {
      CombinedMatchInviterViewModel viewModel = this.owner;
      viewModel.isPairingInProgress.setValue(true);
      viewModel.isInviting.setValue(false);
      UpRightIconViewModel iconViewModel = viewModel.upRightIconViewModel;
      if (iconViewModel != null) {
         iconViewModel.setSettingSelected(false);
      }

      BattleInfo battleInfo = ServiceLocator7.getLiveMatchService().getBattleInfo(viewModel.isRematch);
      if (battleInfo != null) {
         battleInfo.setSettling(true);
      }

      MatchStatsReporter.showNoPermissionToast();
      if (GiftModeManager.hasGift(viewModel.isRematch)) {
         ToastUtils.showResToast(R.string.xry);
      }

      // The mock flag is published only when the setting asks for it and a data channel exists.
      if (LiveMatchInviterPanelLynxMockErrorSetting.INSTANCE.isErrorAfterInvite()) {
         DataChannel channel = viewModel.dataChannel;
         if (channel != null) {
            channel.update(ShouldTriggerMockInviteErrorForTeamPair.class, true);
         }
      }

      viewModel.onStartPairing.invoke();
      AudienceErrorReporter reporter = AudienceErrorReporter.INSTANCE;
      // Users are split by the Boolean key of userGroupsLiveData: true becomes the first list and
      // false the second; a null map leaves each list null.
      Map groups = (Map)viewModel.userGroupsLiveData.getValue();
      List otherUsers = null;
      List selectedUsers;
      if (groups != null) {
         selectedUsers = (List)groups.get(true);
      } else {
         selectedUsers = null;
      }

      Map groupsAgain = (Map)viewModel.userGroupsLiveData.getValue();
      if (groupsAgain != null) {
         otherUsers = (List)groupsAgain.get(false);
      }

      boolean isRematch = viewModel.isRematch;
      InviteAction inviteMode = viewModel.inviteMode;
      boolean twoVsTwoFull = viewModel.isTwoVsTwoFull(null);
      ActivePlaybook playbook = MatchUtils.buildActivePlaybook(viewModel.dataChannel);
      MatchType matchType = (MatchType)viewModel.matchTypeLiveData.getValue();
      InviteWaitingState waitingState = InviteWaitingState.INVITE_WAITING;
      // Reported as INVITE_WAITING with the playbook built from the data channel and the current
      // match type; the null and false slots are fixed values.
      AudienceErrorReporter.reportInviteState(false, selectedUsers, otherUsers, inviteMode, (InviteDialogMatchMode)null, isRematch, true, waitingState, twoVsTwoFull, (TeamPairType)null, (List)null, false, playbook, matchType, 3584);
   }
}
