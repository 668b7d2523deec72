/*
 * Supplies Continuation2 bodies run after a task; type picks the body and target is its single
 * input. Types 0 and 1 post TRUE to the firstCompleted or secondCompleted field of a
 * MultiViewModel. Type 2 returns a TabPanel2's isPanelEnabled. Types 3 and 4 sync a push switch
 * with a stored setting. Type 5 passes survey results or a failure to a listener. Type 6 shows a
 * toast when a task result is 1. Types 2 and 5 return something other than Unit, and unknown types
 * return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.MultiViewModel;
import com.ss.android.ugc.profile.business.live.notificationlive.adapter.PushSettingFollowListAdapter;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.survey.SurveyData;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public class ProfileContinuation implements Continuation2 {
    // Selects which callback body runs in then().
    public final int type;
    public Object target;

    public ProfileContinuation(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * LiveData.postValue may be called from any thread. Each of the two flags is set by its own
     * type, so one completing doesn't mark the other.
     */
    public static final Object markFirstComplete(ProfileContinuation multiViewModel$onComplete$2, TaskExecutor9 task) {
        TraceLogger.begin("MultiViewModel@a25.onComplete$2");
        ((MultiViewModel) multiViewModel$onComplete$2.target).firstCompleted.postValue(Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiViewModel@a25.onComplete$2");
        return unit;
    }

    public static final Object markSecondComplete(ProfileContinuation multiViewModel$onComplete$3, TaskExecutor9 task2) {
        TraceLogger.begin("MultiViewModel@a25.onComplete$3");
        ((MultiViewModel) multiViewModel$onComplete$3.target).secondCompleted.postValue(Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiViewModel@a25.onComplete$3");
        return unit;
    }

    public static final Object checkPanelEnabled(ProfileContinuation mFUGAssem$closeSplitContainer$1$1, TaskExecutor9 task) {
        TraceLogger.begin("MFUGAssem@141a.closeSplitContainer$1$1");
        // Unlike the other bodies, this returns the panel state itself as the continuation result.
        Boolean isPanelEnabled = ((TabPanel2) mFUGAssem$closeSplitContainer$1$1.target).isPanelEnabled();
        TraceLogger.end("MFUGAssem@141a.closeSplitContainer$1$1");
        return isPanelEnabled;
    }

    public static final Object onCampaignPushSuccess(ProfileContinuation pushSettingFollowListAdapter$CampaignItemViewSwitchHolder$onSuccess$2, TaskExecutor9 task) {
        TraceLogger.begin("PushSettingFollowListAdapter$CampaignItemViewSwitchHolder@6263.onSuccess$2");
        PushSettingFollowListAdapter.CampaignItemViewSwitchHolder campaignItemViewSwitchHolder = (PushSettingFollowListAdapter.CampaignItemViewSwitchHolder) pushSettingFollowListAdapter$CampaignItemViewSwitchHolder$onSuccess$2.target;
        // Only a stored value of exactly 1 checks the switch; 0 or any other number leaves it
        // unchecked.
        int setting = UpdateSettingServiceDelegate.INSTANCE.getSettingValue("live_campaign_push");
        boolean checked = false;
        if (setting == 1) {
            checked = true;
        }
        // The switch is updated only when the item's accessory is a SwitchCell3. Otherwise nothing
        // changes.
        Accessory accessory = campaignItemViewSwitchHolder.settingItem.getAccessory();
        if (accessory instanceof SwitchCell3) {
            CheckCell checkCell = (CheckCell) accessory;
            if (checkCell != null) {
                checkCell.setChecked(checked);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PushSettingFollowListAdapter$CampaignItemViewSwitchHolder@6263.onSuccess$2");
        return unit;
    }

    /**
     * Same flow as onCampaignPushSuccess, but it reads "live_sub_space_push" and updates the
     * sub-space holder's item.
     */
    public static final Object onSubSpacePushSuccess(ProfileContinuation pushSettingFollowListAdapter$SubSpaceItemViewSwitchHolder$onSuccess$2, TaskExecutor9 task2) {
        TraceLogger.begin("PushSettingFollowListAdapter$SubSpaceItemViewSwitchHolder@80dc.onSuccess$2");
        PushSettingFollowListAdapter.SubSpaceItemViewSwitchHolder subSpaceItemViewSwitchHolder = (PushSettingFollowListAdapter.SubSpaceItemViewSwitchHolder) pushSettingFollowListAdapter$SubSpaceItemViewSwitchHolder$onSuccess$2.target;
        int setting = UpdateSettingServiceDelegate.INSTANCE.getSettingValue("live_sub_space_push");
        boolean checked = false;
        if (setting == 1) {
            checked = true;
        }
        Accessory accessory = subSpaceItemViewSwitchHolder.settingItem.getAccessory();
        if (accessory instanceof SwitchCell3) {
            CheckCell checkCell = (CheckCell) accessory;
            if (checkCell != null) {
                checkCell.setChecked(checked);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PushSettingFollowListAdapter$SubSpaceItemViewSwitchHolder@80dc.onSuccess$2");
        return unit;
    }

    public static final Object requestData(ProfileContinuation surveyManager$requestData$1$1, TaskExecutor9 task3) {
        SurveyData surveyData;
        SurveyManager2 surveyManager2 = (SurveyManager2) surveyManager$requestData$1$1.target;
        TraceLogger.begin("SurveyManager@516d.requestData$1L");
        // A failed task calls onLoadFailed on the listener if there is one and returns null
        // without reading a result.
        if (!MainThreadExecutor3.isSuccess(task3)) {
            SurveyListener2 surveyListener2 = surveyManager2.listener;
            if (surveyListener2 != null) {
                task3.getError();
                surveyListener2.onLoadFailed();
            }
            TraceLogger.end("SurveyManager@516d.requestData$1L");
            return null;
        }
        SurveyData result = (SurveyData) task3.getResult();
        SurveyListener2 surveyListener22 = surveyManager2.listener;
        // A null result or a dialogId of 0 gives onLoaded(null), while a dialogId of 7 passes the
        // data through. With no listener, the result is dropped. Both paths return null.
        if (surveyListener22 != null) {
            // A survey without a dialog id is treated as no survey.
            if (result == null || result.dialogId == 0) {
                surveyData = null;
            } else {
                surveyData = result;
            }
            surveyListener22.onLoaded(surveyData);
        }
        TraceLogger.end("SurveyManager@516d.requestData$1L");
        return null;
    }

    public static final Object checkYouTubeState(ProfileContinuation continuation, TaskExecutor9 task4) {
        TraceLogger.begin("BaseMyProfileGuideWidget@aba5.checkYouTubeState$2");
        // Only a successful task whose Integer result is 1 shows the toast; null, other values and
        // failures do nothing. The activity comes from the widget through ContextProvider.
        if (MainThreadExecutor3.isSuccess(task4)) {
            Integer num = (Integer) task4.getResult();
            if (num != null && num.intValue() == 1) {
                BaseMyProfileGuideWidget baseMyProfileGuideWidget = (BaseMyProfileGuideWidget) continuation.target;
                HostActivity activity = ContextProvider.getActivity(baseMyProfileGuideWidget);
                ToastBuilder2 toastBuilder2 = new ToastBuilder2(activity);
                toastBuilder2.setMessage(R.string.qmd);
                toastBuilder2.show();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseMyProfileGuideWidget@aba5.checkYouTubeState$2");
        return unit;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        switch (this.type) {
            case 0:
                return markFirstComplete(this, task);
            case 1:
                return markSecondComplete(this, task);
            case 2:
                return checkPanelEnabled(this, task);
            case 3:
                return onCampaignPushSuccess(this, task);
            case 4:
                return onSubSpacePushSuccess(this, task);
            case 5:
                return requestData(this, task);
            case 6:
                return checkYouTubeState(this, task);
            default:
                return null;
        }
    }
}
