/*
 * Reacts to a compound button's checked change on two settings screens, with the handler picked by
 * kind and up to three stored objects cast per handler. Kind 0 reports the chosen option to a
 * single-selection sheet and then closes the sheet, or defers that step when accessibility touch
 * exploration is on. Kind 1 logs a batch subscribe or unsubscribe event on a background executor.
 * Then, if the cell's fragment has the channel-setting view model, kind 1 launches a coroutine in
 * that model's scope to update the subscription for the item's group.
 */
package app.ui;

import Y.ARunnableS99S0100000_14;

import android.content.Context;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationChannelSettingCell;
import com.ss.android.ugc.aweme.notification.vm.UnsubscribeChannelSettingViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;

   public Object first;

   public Object second;

   public Object third;

   public NotificationSwitchListener(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public static final void onCheckedChanged0(NotificationSwitchListener listener, CompoundButton button, boolean checked) {
      Function1 onSelect = ((SingleSelectionAdapter) listener.first).sheet.onSelect;
      // The selection callback is optional. The sheet is still closed, or the deferred step still
      // scheduled, when the callback is absent.
      if (onSelect != null) {
         onSelect.invoke((SheetOption) listener.second);
      }

      Context context = ((CellView) listener.third).getContext();
      // A non-zero touch_exploration_enabled value means the setting is on. A null context skips
      // the check and dismisses the sheet at once.
      if (context != null && Settings.Secure.getInt(context.getContentResolver(), "touch_exploration_enabled", 0) != 0) {
         // With accessibility touch exploration on, the follow-up is posted with a delay instead.
         HandlerHook.viewPostDelay((CellView) listener.third, new ARunnableS99S0100000_14((SingleSelectionAdapter) listener.first, 8), 500L);
         return;
      }

      ((SingleSelectionAdapter) listener.first).sheet.dismiss();
   }

   public static final void onCheckedChanged1(NotificationSwitchListener listener, CompoundButton button, boolean checked) {
      SystemNotificationChannelSettingCell cell = (SystemNotificationChannelSettingCell) listener.first;
      String accountType = ((SubscribeChannelOptionItem) listener.second).accountType;
      Pair[] pairs = new Pair[3];
      pairs[0] = new Pair<>("enter_from", "notification_page");
      // A null account type is logged as an empty string.
      String accountTypeValue = accountType == null ? "" : accountType;
      pairs[1] = new Pair<>("account_type", accountTypeValue);
      // For example, checked true logs action_type "batch_subscribed" and false logs
      // "batch_unsubscribed".
      String actionType = checked ? "batch_subscribed" : "batch_unsubscribed";
      pairs[2] = new Pair<>("action_type", actionType);
      Map params = MapBuilders.mapOf(pairs);
      // Logging is handed to a background executor before the view-model lookup, so the event is
      // recorded even when no view model is found.
      BackgroundExecutors.getExecutor().execute(new RunnableDispatcher(params, 27));
      ViewModel fragmentViewModel = cell.getFragmentViewModel(UnsubscribeChannelSettingViewModel.class, null);
      // Without this view model, the toggle is only logged and no subscription update is launched.
      if (fragmentViewModel != null) {
         SubscribeChannelOptionItem item = (SubscribeChannelOptionItem) listener.second;
         int groupId = item.groupId;
         ChannelSubscribeCallback callback = new ChannelSubscribeCallback((SwitchCell3) listener.third, item, (SystemNotificationChannelSettingCell) listener.first);
         callback.markSubscribed();
         // The coroutine receives the group id, the new checked state and the callback, and runs
         // in the view model's scope.
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(fragmentViewModel), null, null, new UpdateSubscribeCoroutine(groupId, null, checked, callback, null), 3);
      }

   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      switch (this.kind) {
      case 0:
         onCheckedChanged0(this, button, checked);
         break;
      case 1:
         onCheckedChanged1(this, button, checked);
      }

   }
}
