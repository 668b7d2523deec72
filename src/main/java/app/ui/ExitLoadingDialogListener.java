/*
 * Handles the result of the draft save made when leaving the video editor. On success it closes
 * the loading dialog and picks a toast, reporting an async-task toast event when an EDITOR_PRO
 * task blocks leaving. It then records the save result and sends the exit down the first matching
 * route: publish, loading page, draft exit, highlight page, closing all creative screens,
 * ultra-fast model creation, or publish by default. On failure it closes the dialog, shows an
 * error toast and records the failure without leaving.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 编辑页退出时的草稿保存监听。
 *
 * 保存完成后关闭加载框、提示结果，并继续退出流程。
 */
public final class ExitLoadingDialogListener implements DraftCallback2 {

    public final CreativeLoadingDialog loadingDialog;
    public final CreationUploader editExitController;

    public ExitLoadingDialogListener(CreativeDialogWrapper loadingDialog, CreationUploader editExitController) {
        this.loadingDialog = loadingDialog;
        this.editExitController = editExitController;
    }

    @Override
    public void onSaveSuccess(DraftSaveResult2 result) {
        // The dialog is closed first on both paths, before any toast or navigation.
        loadingDialog.dismiss();

        // The default toast depends on whether Editor Pro editing is active; the blocking checks
        // below may replace it.
        int toastRes = CanvasHelper.isEditorProEditing(editExitController.editModel) ?
                R.string.ilo : R.string.fo5;
        CreationUploader controller = editExitController;
        VideoPublishEditModel editModel = controller.editModel;
        CreativeModel creativeModel;
        EditorProAIGCInfoModel editorProAIGCInfoModel;
        TaskInfoInCreativeModel taskInfoInCreativeModel;
        // Reads the blocking flags from the task info under editorProAIGCInfoModel. The else-if
        // branch instead checks the task info under magicCombineEffectModel through
        // EditorProTaskUtils.
        boolean needBlockLeave = editModel != null
                && (creativeModel = editModel.creativeModel) != null
                && (editorProAIGCInfoModel = creativeModel.editorProAIGCInfoModel) != null
                && (taskInfoInCreativeModel = editorProAIGCInfoModel.taskInfoInCreativeModel) != null
                && taskInfoInCreativeModel.needBlockLeaveEditorPro;
        // When both flags are set, reports ai_create_async_toast_show with the async task params
        // and function list, and switches the message to R.string.iox.
        if (needBlockLeave && editModel != null
                && (creativeModel = editModel.creativeModel) != null
                && (editorProAIGCInfoModel = creativeModel.editorProAIGCInfoModel) != null
                && (taskInfoInCreativeModel = editorProAIGCInfoModel.taskInfoInCreativeModel) != null
                && taskInfoInCreativeModel.isBlockByLoading) {
            EditorSession editorSession = controller.editorSession;
            if (editModel != null) {
                EventParams eventParams = AigcEventReporter.buildAsyncTaskParams(editModel, editorSession);
                eventParams.put("async_function_list", AigcEventReporter.getAsyncFunctionList(editorSession));
                EventTracker43.onEventV3("ai_create_async_toast_show", eventParams.params);
            }
            toastRes = R.string.iox;
        } else if (EditorProTaskUtils.isBlockedByLoading(editModel)) {
            // Same report and message when the magicCombineEffectModel task info blocks by
            // loading.
            VideoPublishEditModel videoPublishEditModel = editExitController.editModel;
            EditorSession editorSession = editExitController.editorSession;
            if (videoPublishEditModel != null) {
                EventParams eventParams = AigcEventReporter.buildAsyncTaskParams(videoPublishEditModel, editorSession);
                eventParams.put("async_function_list", AigcEventReporter.getAsyncFunctionList(editorSession));
                EventTracker43.onEventV3("ai_create_async_toast_show", eventParams.params);
            }
            toastRes = R.string.iox;
        }
        int messageRes = toastRes;

        BaseActivity activity = editExitController.activityHost;
        // No toast is shown without a host activity, but the save result is still reported and the
        // exit still routed.
        if (activity != null) {
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(messageRes);
            builder.acrossActivities(true);
            ToastHelper7.show(activity, 1007, builder);
        }
        // Records success as 1 from video_edit_page; onSaveFailed sends 0 with the same other
        // arguments.
        SaveDraftReporter.reportSaveDraftResult(
                1,
                editExitController.editModel,
                "video_edit_page",
                true,
                false
        );

        // Only the first matching branch runs, so the order matters. Each condition that is
        // reached dereferences editModel, creativeModel and the nested models without null checks,
        // so they must be non-null here.
        if (editExitController.editModel.mDraftToEditFrom == 7 || editExitController.editModel.mDraftToEditFrom == 8) {
            editExitController.continueToPublish(false);
        } else if (editExitController.editModel.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.
                loadingPageToEditPage) {
            editExitController.returnToLoadingPage();
        } else if (editExitController.editModel.creativeModel.draftInfoModel.isDraft && !editExitController.editModel.isFromCrash()) {
            // A draft not reopened after a crash either closes every creative activity, when a
            // post-draft prompt is set, or saves and exits with true.
            if (editExitController.editModel.isPostDraftPrompt()) {
                ServiceManager.get().getService(IExternalService.class).publishService().finishAllCreativeActivity(editExitController.activityHost);
            } else {
                editExitController.saveDraftAndExit(true);
            }
        } else if (ModelUtils.isVideoDraftSaved(editExitController.editModel)) {
            // A video already saved as a draft exits the editor with VIDEO_SAVED_AS_DRAFT.
            editExitController.exitEditor(ExitReason.VIDEO_SAVED_AS_DRAFT, false);
        } else if (StringParser.isNotEmpty(editExitController.editModel.creativeModel.initialModel.highLightVideoParametersModel.fragmentId)) {
            // A non-empty highlight fragmentId reopens the highlight activity, and the publish
            // service may adjust the intent first.
            Intent intent = new Intent();
            BaseActivity host = editExitController.activityHost;
            ServiceManager.get().getService(IAVServiceProxy.class).getApplicationService_2();
            intent.setClass(host, ActivityClassProvider.getHighlightClass());
            IAVPublishService publishService = ServiceManager.get().getService(IExternalService.class).publishService();
            publishService.changeIntentToHighlightIfNeed(editExitController.activityHost, intent, editExitController.editModel);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
            BaseActivity context = editExitController.activityHost;
            // The router monitor is told about the launch, then beforeStart prepares the intent,
            // and only after that is the activity started.
            RouterPageMonitor.INSTANCE.getDispatcher()
                    .dispatchActivityOpReached(
                            context,
                            intent,
                            "Context_startActivity_1"
                    );
            ActivityStartHelper.beforeStart(intent, context);
            ActivityStarter.startActivity(context, intent,
                    new CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0GY8VZDzhvw9zM4iGXUv0qvNOinjzq2A=", null));
        } else if (PostLandingChecker.isLandingBackToDraft(
                editExitController.editModel.creativeModel.postLandingModel
        )) {
            // When isLandingBackToDraft holds, all creative activities are closed instead of
            // publishing.
            ServiceManager.get().getService(IExternalService.class).publishService().finishAllCreativeActivity(editExitController.activityHost);
        } else if (editExitController.editModel.creativeModel.aiSelfModel.isUltraFastModelCreation) {
            // Starts ultra-fast model creation; otherwise publishing continues with false.
            editExitController.startUltraFastModelCreation();
        } else {
            editExitController.continueToPublish(false);
        }
    }

    @Override
    public void onSaveFailed(DraftSaveResult2 result) {
        // On failure, after the error toast and a 0 result report, this listener performs no exit
        // navigation.
        loadingDialog.dismiss();

        BaseActivity activity = editExitController.activityHost;
        if (activity != null) {
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(R.string.fo4);
            builder.acrossActivities(true);
            ToastHelper7.show(activity, 1008, builder);
        }
        SaveDraftReporter.reportSaveDraftResult(
                0,
                editExitController.editModel,
                "video_edit_page",
                true,
                false
        );
    }

    @Override
    public Function1<AwemeDraft, Unit> getDraftCallback() {
        return null;
    }
}
