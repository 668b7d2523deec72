/*
 * A cover callback that, once the cover is ready, turns off editor auto-start, applies the MD5
 * taken from the result pair to the host's publish edit model, and then starts sticker compilation
 * on the host. The flags and runnables captured at construction are handed to beginCompileSticker
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import dmt.av.video.VEEditorAutoStartStopArbiter;

import kotlin.Pair;

public final class EditSuccessCallback implements CoverCallback {
    public final EditRootScene host;
    /**
     * Only the String half of the pair is read, as the MD5 value passed to applyMd5.
     */
    public final Pair<String, Integer> resultPair;
    public final boolean compileFlag;
    public final boolean playFlag;
    public final Runnable beforeCompile;
    public final boolean showProgress;
    public final Runnable afterCompile;

    public EditSuccessCallback(EditRootScene editRootScene, Pair<String, Integer> pair, boolean compileFlag, boolean playFlag, Runnable runnable, boolean showProgress, Runnable runnable2) {
        this.host = editRootScene;
        this.resultPair = pair;
        this.compileFlag = compileFlag;
        this.playFlag = playFlag;
        this.beforeCompile = runnable;
        this.showProgress = showProgress;
        this.afterCompile = runnable2;
    }

    @Override
    public final void onCoverReady() {
        // Auto-start is disabled before compiling begins, so the editor does not start playback on
        // its own while stickers compile.
        VEEditorAutoStartStopArbiter value = (VEEditorAutoStartStopArbiter) this.host.getEditViewModel().getAutoStartArbiterData().getValue();
        if (value != null) {
            value.autoStartDisabled = true;
        }
        VideoPublishEditModel videoPublishEditModel = this.host.publishEditModel;
        if (videoPublishEditModel == null) {
            videoPublishEditModel = null;
        }
        // The edit model may be null here; applyMd5 receives it as it is.
        VideoPublishHelper.applyMd5(videoPublishEditModel, this.resultPair.getFirst());
        // Compilation starts only after the MD5 has been applied to the model.
        this.host.beginCompileSticker(this.compileFlag, this.playFlag, this.beforeCompile, this.showProgress, this.afterCompile);
    }
}
