/*
 * Reacts to the results of three requests. Owner is cast to a view model, a fragment or a model
 * according to switchId, and value holds the int the request was made with. Case 0 refreshes the
 * viewer page when value is 1; otherwise it posts a list state and records the close time in a
 * key-value store. Case 1 applies the status change on success and shows a message otherwise. Case
 * 2 updates the model's sort keys and may post the fetched list to its handler.
 */
package Y;

import app.ui.Logger3;
import app.ui.OptimizerHelper;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.TaskExecutor2;
import app.ui.PageKeyFactory;
import app.ui.Consumer2;
import app.ui.ProfileViewerListState;
import app.ui.SortTypeHolder;
import app.ui.ProfileAwemeModel;
import app.ui.KeyValueStore13;
import app.ui.RepositoryFactory2;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.live.notification.NotificationDetailSettingFragment;
import com.ss.android.ugc.profile.business.ci.viewer.viewmodel.ProfileViewerViewModel;

public class ProfileSettingsConsumer implements Consumer2 {
    public final int switchId;

    public Object owner;
    /**
     * The setting or sort type the request was sent with.
     */
    public int value;

    public ProfileSettingsConsumer(int value , Object owner, int switchId) {
        this.switchId = switchId;
        this.value = value;
        this.owner = owner;
    }

    public static final void acceptCase0(ProfileSettingsConsumer consumer, Object value) {
        TraceLogger.begin("ProfileViewerViewModel@f1c5.checkProfileViewerSetting$1$disposable$1");
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("PVViewModel", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("update profile settings success and update value is ").append(consumer.value)));
        // Value 1 reloads the page source. Any other value posts a new list state and, for value 0
        // for example, writes the current millisecond time under profile_viewer_close_auth_time.
        if (consumer.value == 1) {
            ((PowerPageSource) ((ProfileViewerViewModel) consumer.owner).pageSource.getValue()).getOperator().refresh();
        } else {
            ((ProfileViewerViewModel) consumer.owner).listState().postValue(new ProfileViewerListState(0, 3));
            long currentTimeMillis = System.currentTimeMillis();
            KeyValueStore13 store = RepositoryFactory2.createdSource(PageKeyFactory.createdSource("social", "profile"), "profile_viewer_dialog_keva_repo_name");
            store.putLong("profile_viewer_close_auth_time", currentTimeMillis);
        }
        TraceLogger.end("ProfileViewerViewModel@f1c5.checkProfileViewerSetting$1$disposable$1");
    }

    public static final void acceptCase1(ProfileSettingsConsumer consumer, Object value) {
        TraceLogger.begin("NotificationDetailSettingFragment@87b.changePostSettings$1");
        BaseResponse resp = (BaseResponse) value;
        // Status code 0 counts as success. Any other code shows a status message with null
        // arguments and false.
        if (resp.status_code == 0) {
            ((NotificationDetailSettingFragment) consumer.owner).applyStatusChange(1, consumer.value);
        } else {
            ((NotificationDetailSettingFragment) consumer.owner).showStatusMessage(null, null, false);
        }
        TraceLogger.end("NotificationDetailSettingFragment@87b.changePostSettings$1");
    }

    public static final void acceptCase2(ProfileSettingsConsumer consumer, Object value) {
        ProfileAwemeModel model = (ProfileAwemeModel) consumer.owner;
        int newSortType = consumer.value;
        FeedItemList data = (FeedItemList) value;
        // If the sort key is unchanged and newSortType differs from SortTypeHolder's value, only
        // lastSortKey is refreshed. Otherwise the key is also stored for newSortType, and the
        // fetched list is posted to the model's handler.
        if (model.lastSortKey.equals(model.currentSortKey) && newSortType != SortTypeHolder.createdSource()) {
            model.lastSortKey = model.currentSortKey;
        } else {
            model.lastSortKey = model.currentSortKey;
            model.sortKeyMap.put(Integer.valueOf(newSortType), model.lastSortKey);
            TaskExecutor2.getInstance().createdSource(model.mHandler, new FeedItemListCallable(data, 16), 0);
        }
    }

    @Override
    public final void accept(Object value) {
        switch (switchId) {
            case 0: acceptCase0(this, value); break;
            case 1: acceptCase1(this, value); break;
            case 2: acceptCase2(this, value); break;
        }
    }
}
