/*
 * Reacts to the toggle of a notification category switch. It first queues a log event built from
 * the item's account type, category label and the new checked state. When the fragment's view
 * model exists, it puts the switch into loading state and launches a coroutine in that model's
 * scope to update the subscription. CategoryUpdateCallback2 receives the result of that update.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.notification.vh.SystemNotificationCategorySettingCell;
import com.ss.android.ugc.aweme.notification.vm.UnsubscribeChannelSettingViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

// Category check listener for notification categories
public final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationCategoryItem item;
    public final SystemNotificationCategorySettingCell cell;
    public final SwitchCell3 switchCell;

    public CategoryCheckListener(SystemNotificationCategorySettingCell cell, NotificationCategoryItem item, SwitchCell3 switchCell) {
        this.cell = cell;
        this.item = item;
        this.switchCell = switchCell;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SystemNotificationCategorySettingCell cell = this.cell;
        NotificationCategoryItem itemData = this.item;
        // A null account type is sent as an empty string, while a null label is sent as a null
        // category_type.
        String accountType = itemData.accountType;
        Integer messageType = itemData.setting.label;
        cell.getClass();

        String action;
        String accountTypeStr = "";

        if (accountType != null) {
            accountTypeStr = accountType;
        }
        if (isChecked) {
            action = "subscribed";
        } else {
            action = "unsubscribed";
        }

        Map params = MapUtilsKt.mutableMapOf(
                new Pair("enter_from", "notification_page"),
                new Pair("account_type", accountTypeStr),
                new Pair("category_type", messageType != null ? messageType.toString() : null),
                new Pair("action_type", action)
        );

        // The event runs on the upload executor, so logging does not block the check change.
        EventLogger13.getUploadExecutor().execute(new DelayedRunnable(params, 26));

        ViewModel viewModel = cell.getFragmentViewModel(UnsubscribeChannelSettingViewModel.class, null);
        // Without the view model, only the event is logged, and the switch never enters loading
        // state.
        if (viewModel != null) {
            int categoryId = itemData.categoryId;
            Integer typeId = itemData.setting.label;
            SwitchCell3 switchCell = this.switchCell;

            CategoryUpdateCallback2 callback = new CategoryUpdateCallback2(switchCell, itemData, cell);
            // The loading state is set before the coroutine starts, so the switch shows loading
            // until a callback refreshes it.
            callback.applyChecked();

            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // The coroutine receives the category id, the label and the new checked state.
            CoroutineLauncher6.launch(scope, null, null, new UpdateSubscribeCoroutine(categoryId, typeId, isChecked, callback, null), 3);
        }
    }
}
