/*
 * Handles activity results for a CelebrationVideoTemplatePreviewScene. It logs every result and
 * ignores all but code 12356. For that code it clears the scene's view-all flag when the scene is
 * ready, stops the loading animation and hands the returned intent to a follow-up object tied to
 * the scene's lifecycle scope.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene;

import X._0nC6;

public final class CelebrationActivityResultListener implements ActivityResultListener {
    public final CelebrationVideoTemplatePreviewScene scene;

    public CelebrationActivityResultListener(CelebrationVideoTemplatePreviewScene celebrationVideoTemplatePreviewScene) {
        this.scene = celebrationVideoTemplatePreviewScene;
    }

    @Override
    public final boolean onActivityResult(int i, int i2, Intent intent) {
        CelebrationVideoTemplatePreviewScene celebrationVideoTemplatePreviewScene = this.scene;
        ToolsLog.info(LogTag4.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("OnThisDayVideoPreviewScene on activity result, result code = ").append(i).append(", hashCode = ").append(celebrationVideoTemplatePreviewScene.hashCode())));
        // Any other code returns false, leaving the scene untouched apart from the log line.
        if (i != 12356) {
            return false;
        }
        // viewAllClicked is reset only once the scene reports it is ready; before that the flag
        // keeps its value.
        if (celebrationVideoTemplatePreviewScene.isSceneReady()) {
            celebrationVideoTemplatePreviewScene.viewAllClicked = false;
        }
        celebrationVideoTemplatePreviewScene.playLoadingAnimation(false);
        // The OnBackFromMaterialSuspend object holds the scene and the result intent, which may be
        // null. It is passed to _0nC6.LIZLLL together with the scene's lifecycle scope.
        _0nC6.LIZLLL(LifecycleOwnerKt.getLifecycleScope(celebrationVideoTemplatePreviewScene), null, null, new OnBackFromMaterialSuspend(celebrationVideoTemplatePreviewScene, intent, null), 3);
        return true;
    }
}
