/*
 * Reports the result of a subscription update for one category switch. applyChecked sets loading
 * state before the request. Both success and failure refresh the switch from the item's current
 * setting.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.CategorySetting;
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationCategorySettingCell;

public final class CategoryUpdateCallback2 implements SubscribeCallback {
    public final SwitchCell3 holder;
    public final NotificationCategoryItem item;
    public final SystemNotificationCategorySettingCell cell;

    public CategoryUpdateCallback2(SwitchCell3 holder, NotificationCategoryItem item, SystemNotificationCategorySettingCell cell) {
        this.holder = holder;
        this.item = item;
        this.cell = cell;
    }

    @Override
    public void onSuccess() {
        this.cell.refreshSwitchState(this.item);
        // The message reads "null" when the item has no setting; otherwise it reads its
        // isSubscribe flag.
        StringBuilder sb = StringBuilderUtils.newBuilder().append("onSuccess subscribe_combine_setting/update/v1,isChecked=");
        CategorySetting setting = this.item.setting;
        StringBuilderUtils.getString(sb.append(setting != null ? Boolean.valueOf(setting.isSubscribe) : null));
    }

    @Override
    public void onFailure() {
        this.cell.refreshSwitchState(this.item);
    }

    public final void applyChecked() {
        this.holder.setLoadingState(true);
    }
}
