/*
 * Handles the outcome of a subscription change for one notification channel setting item. On
 * success it refreshes the setting cell, asks the fragment's unsubscribe view model to rebuild its
 * items for the item's group, and logs the group id with the new subscribe flag. On failure it
 * only refreshes the cell, so the cell is redrawn from the item either way.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.notice.repo.list.bean.ChannelSetting;
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationChannelSettingCell;
import com.ss.android.ugc.aweme.notification.vm.UnsubscribeChannelSettingViewModel;

public final class ChannelSubscribeCallback implements SubscribeListener {
    public final SwitchCell3 owner;
    public final SubscribeChannelOptionItem item;
    public final SystemNotificationChannelSettingCell settingCell;

    /**
     * Sets the owning switch cell's loading state to true.
     */
    public final void markSubscribed(){
        this.owner.setLoadingState(true);
    }

    @Override
    public final void onSuccess() {
        this.settingCell.updateItem(this.item);
        PowerCell cell = this.settingCell;
        // The fragment may not hold this view model; the lookup then returns null and the rebuild
        // is skipped.
        UnsubscribeChannelSettingViewModel vm = (UnsubscribeChannelSettingViewModel) cell.getFragmentViewModel(UnsubscribeChannelSettingViewModel.class, null);
        if (vm != null){
            vm.buildItems(this.item.groupId);
        }
        StringBuilder builder = StringBuilderUtils.newBuilder().append("onSuccess subscribe_combine_setting/update/v1,groupId=").append(this.item.groupId).append(",isChecked=");
        ChannelSetting setting = this.item.channelSetting;
        // The logged flag is null when the item has no channel setting.
        StringBuilderUtils.log(builder.append(setting != null ? setting.isSubscribe : null));
    }

    @Override
    public final void onFailure() {
        this.settingCell.updateItem(this.item);
    }

    public ChannelSubscribeCallback(SwitchCell3 owner, SubscribeChannelOptionItem item, SystemNotificationChannelSettingCell cell) {
        this.owner = owner;
        this.item = item;
        this.settingCell = cell;
    }
}
