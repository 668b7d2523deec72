/*
 * Handles a click on the invite-friends contact item by opening a separate invite share dialog.
 * openInvitePanel needs an Aweme resolved from the context's share package, records the click,
 * cancels the pending IM share callback, and packs the enter source, the Aweme, the share package
 * and the keys of channels enabled by default into the dialog arguments.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class InviteFriendsAction implements ContactClickHandler {

   public final ClickHandlerContext state;

   public InviteFriendsAction(ClickHandlerContext state) {
      this.state = state;
   }

   @Override
   public final void onBegin(ContactItem2 item) {
   }

   @Override
   public final void onClick(ContactItem2 item) {
      openInvitePanel();
   }

   public final void openInvitePanel() {
      Aweme aweme = ShareServiceHolder.INSTANCE.findAweme(this.state.sharePackage);
      // Without an Aweme nothing is logged or cancelled; the method simply returns.
      if (aweme == null) {
         return;
      }
      InviteShareLogger.logInviteClick();
      ShareClickReporter.INSTANCE.getClass();
      ActionChainList clickActions = ShareClickReporter.clickActions;
      // The click chain is null whenever no chain has been started or the last one was flushed,
      // and then this click is not chained.
      if (clickActions != null) {
         clickActions.add(Integer.valueOf(ShareClickType.CLICK_INVITE_FRIEND.getValue()));
      }
      ShareCallback7 callback = this.state.imShareCallback;
      if (callback != null) {
         callback.onCancel();
      }
      Bundle args = new Bundle();

      ViewUtils5.putString("enter_from", this.state.enterFrom, args);
      ViewUtils5.putAweme(args, "share_aweme", aweme);
      ViewUtils5.putSharePackage(args, "aweme_share_pck", this.state.sharePackage);
      List<PanelItem> channelItems = this.state.channelItems;
      ArrayList<PanelItem> enabledChannels = new ArrayList<>();
      for (PanelItem item : channelItems) {
         if (item.isEnabledByDefault()) {
            enabledChannels.add(item);
         }
      }

      ArrayList<String> channelKeys = new ArrayList<>(CollectionUtils2.sizeOrDefault(enabledChannels, 10));
      for (PanelItem item : enabledChannels) {
         channelKeys.add(item.key());
      }
      ArrayList<String> channelKeysAsList = new ArrayList<>(channelKeys);
      ViewUtils5.putStringList(args, "prev_share_channel_key", channelKeysAsList);
      args.putInt("SHARE_INVITE_FRIENDS_PANEL_STYLE", 1);
      // A missing top host or activity ends the method here, after the click was already logged
      // and the IM callback cancelled, so no dialog appears but those effects remain.
      ScenePageHost topHolder = ActivityStack2.getTopHolder();
      if (topHolder == null) {
         return;
      }
      Activity activity = topHolder.getActivity();
      if (activity == null) {
         return;
      }
      ShareDialogFactory factory = ShareDialogFactory.INSTANCE;
      ShareDialog dialog = factory.createDialog(activity, args);
      dialog.show();
   }
}
