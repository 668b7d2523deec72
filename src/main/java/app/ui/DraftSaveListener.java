/*
 * Handles the outcome of a draft save for a TextToImageExitController. On success it clears the
 * draft service cache, resets the controller's empty image task, shows a toast and finishes with
 * true. On failure it only finishes with false.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 文生图退出时的草稿保存完成监听。
 */
public final class DraftSaveListener implements DraftCallback2 {

    public final TextToImageExitController exitController;

    public DraftSaveListener(TextToImageExitController exitController) {
        this.exitController = exitController;
    }

    @Override
    public void onSaveSuccess(DraftSaveResult2 result) {
        Activity activity = exitController.activity;
        // Both callbacks do nothing once the activity is null or finishing, so no toast or
        // navigation targets a closing screen.
        if (activity == null || activity.isFinishing()) return;

        // The cache is cleared and the task reset before the toast and before
        // saveDraftAndFinish(true).
        ServiceLocator30.get().getDraftService().clearCache();
        exitController.resetEmptyImageTask();

        String message = exitController.activity.getString(R.string.q9c);
        BaseActivity host = exitController.activity;
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.message(message);
        builder.acrossActivities(true);
        ToastHelper7.show(host, 1007, builder);

        exitController.saveDraftAndFinish(true);
        ToolsLog.debug("jdoe draft save success");
    }

    @Override
    public void onSaveFailed(DraftSaveResult2 result) {
        Activity activity = exitController.activity;
        if (activity == null || activity.isFinishing()) return;

        exitController.saveDraftAndFinish(false);
        ToolsLog.debug("jdoe draft save failed");
    }

    @Override
    public Function1<AwemeDraft, Unit> getDraftCallback() {
        // Supplies no per-draft callback.
        return null;
    }
}
