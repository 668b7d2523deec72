/*
 * Handles leaving the post page to go back toward editing. It stamps timing data on the edit model
 * and reports exit performance. Then it lets the description editor take the press, or blocks with
 * a toast when the publish guard says so. Otherwise it saves a draft, exits directly, or saves
 * edit info before finishing the page. The skipSave, saveDraft and keepCusotmCover Booleans choose
 * among those save paths.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.tiktok.lite.R;

public final class PublishBackHandler implements FourArgCallback {
    public final VideoPublishContainerScene publishScene;

    public PublishBackHandler(VideoPublishContainerScene hostScene) {
        this.publishScene = hostScene;
    }

    /**
     * Always returns null. Arguments arrive as Object and are cast to Boolean, so a non-Boolean
     * value throws ClassCastException, and a null skipSave throws NullPointerException when it is
     * unboxed.
     */
    @Override
    public final Object invoke(Object skipSave, Object cancel, Object saveDraft, Object keepCusotmCover) {
        VideoPublishContainerScene videoPublishContainerScene = this.publishScene;
        Boolean skipSave2 = (Boolean) skipSave;
        Boolean saveDraft2 = (Boolean) saveDraft;
        Boolean keepCusotmCover2 = (Boolean) keepCusotmCover;
        long currentTimeMillis = System.currentTimeMillis();
        VideoPublishEditModel model = videoPublishContainerScene.editModel;
        // Only pages entered straight from the editor record the return time, and they use the
        // same timestamp as the duration below.
        if (model.creativeModel.postPageModel.isEnterFromEPDirectly) {
            model.getEditorProModel().setBackFromPublishTimestamp(currentTimeMillis);
        }
        // Cleared before any early return, so the pre-publish id is reset even when the press is
        // consumed or blocked.
        model.creativeModel.prePublishStatusModel.postPagePrePublishId = null;
        long clickGoNextBtnTime = model.getClickGoNextBtnTime();
        // Time spent on the post page. For example, a click at 10,000 ms and a back press at
        // 12,500 ms gives 2,500, which is passed twice to the report.
        long j2 = currentTimeMillis - clickGoNextBtnTime;
        String creationId = model.getCreationId();
        String mShootWay = model.mShootWay;
        String enterFrom = model.getEnterFrom();
        String contentTypeStr = PublishModelHelper.getContentTypeStr(model);
        String contentSourceType = PublishModelHelper.getContentSourceType(model);
        boolean isLogin = ((IAccountUserService) AccountServiceLocator.getAccountService()).isLogin();
        boolean checkPermission = PermissionResultUtils.checkPermission("android.permission.CAMERA");
        boolean checkPermission2 = PermissionResultUtils.checkPermission("android.permission.RECORD_AUDIO");
        ShootEventReporter.reportToolPerformance("tool_performance_enter_post_page", creationId, mShootWay, clickGoNextBtnTime, j2, j2, 0, "exit", enterFrom, contentTypeStr, contentSourceType, isLogin, checkPermission, checkPermission2);
        EditDescriptionHolder editDescriptionHolder = videoPublishContainerScene.descriptionHolder;
        // An open description editor takes the back press first; returning here leaves the page in
        // place, although the exit report above has already been sent.
        if (editDescriptionHolder != null && editDescriptionHolder.handleBackPress()) {
            return null;
        }
        // A blocked model stays on the page and only gets a toast; nothing is saved and the page
        // is not finished.
        if (ShortVideoPublishGuard.isBlocked(model)) {
            Activity activity = videoPublishContainerScene.requireActivity();
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.isCenterToast(CenterToastConfig.isEnabled());
            builder.messageRes(R.string.c50);
            builder.isTuxToastLegacy(true);
            ToastHelper.show(activity, 2043, builder);
            return null;
        }
        // Models that came straight to publish follow a separate path that sends no back_to_edit
        // events.
        if (model.isDirectToPublishByNewExp()) {
            // With neither a required draft save nor a pending draft, the page is left without
            // saving a draft. Otherwise it saves a draft and marks the model as returned from
            // publish, without finishing the page here.
            if (!PublishEligibility.requiresDraftSave(model) && !PublishEligibility.hasPendingDraft(model)) {
                // When this gate is on, the scene's appCompatActivity is called with FALSE to
                // handle leaving, and the page is not finished here.
                if (PublishModelGate.isEnabled(model)) {
                    videoPublishContainerScene.appCompatActivity(Boolean.FALSE);
                    return null;
                }
                if (skipSave2) {
                    videoPublishContainerScene.exitPublishPageDirect(0, false);
                } else {
                    videoPublishContainerScene.saveInfoForEdit(0, saveDraft2, keepCusotmCover2, false);
                }
                // Both exit routes end with the same two calls in this order: preventTcmSelfSee
                // first, then finishing the page with the reason "back event".
                videoPublishContainerScene.preventTcmSelfSee();
                videoPublishContainerScene.finishPublishPage("back event");
                return null;
            }
            videoPublishContainerScene.saveDraft();
            videoPublishContainerScene.editModel.getCreativeModel().transientPostPageModel.returnedFromPublish = true;
            return null;
        }
        // Saving for edit comes after the back_to_edit event and a post_page_back_to_edit event
        // with draft and friends-preload data; skipping the save logs neither event.
        if (!skipSave2) {
            MobClick mobClick = MobClick.obtain();
            mobClick.setEventName("back_to_edit");
            mobClick.setLabelName("edit_page");
            EventTracker.onEvent(mobClick);
            EventParamsBuilder eventParams = new EventParamsBuilder();
            PublishEventUtils.putEditEntryParams(model, eventParams, "video_post_page");
            eventParams.putParams(0, "through_popup");
            // is_draft is sent as 1 when isDraftNotRestored returns true, else 0.
            eventParams.putParams(PublishModelHelper.isDraftNotRestored(model) ? 1 : 0, "is_draft");
            eventParams.putParams(model.creativeModel.publishMobParams.postPagePreloadFriendsType, "pre_load_friends_type");
            EventTracker.trackEventAll("post_page_back_to_edit", eventParams.params);
            videoPublishContainerScene.saveInfoForEdit(0, saveDraft2, keepCusotmCover2, false);
        } else {
            videoPublishContainerScene.exitPublishPageDirect(0, false);
        }
        videoPublishContainerScene.preventTcmSelfSee();
        videoPublishContainerScene.finishPublishPage("back event");
        return null;
    }
}
