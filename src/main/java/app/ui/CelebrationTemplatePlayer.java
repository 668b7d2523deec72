/*
 * Drives pause and resume of a template video preview through a sticker compiler, tracking state
 * in flags so repeated calls are harmless. play resumes only when preview data is marked ready,
 * the lifecycle is not stopped and playback is not already running; pausePlayback acts only while
 * playing. pauseAndBlock also clears the ready flag and seeks the draft back to zero, so play
 * stays a no-op until hasSetupData is set again. Compiler errors during seek or resume are caught
 * and logged rather than thrown.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VEEditor;

import dmt.av.video.VEPreviewParams;

import kotlin.Unit;

public final class CelebrationTemplatePlayer {
    public final StickerCompiler compiler;
    public int endIndex;
    public final VideoPublishEditModel editModel;
    /**
     * Must be true for play to do anything; pauseAndBlock resets it to false.
     */
    public boolean hasSetupData;
    /**
     * Checked first in play and blocks playback regardless of the other flags.
     */
    public boolean isLifecycleStopped;
    public boolean isPaused;
    public boolean isPlaying;
    public final MutableLiveData<VEPreviewParams> previewParamsLiveData;
    public int startIndex;

    public CelebrationTemplatePlayer(int i, int i2, VideoPublishEditModel videoPublishEditModel) {
        this.editModel = videoPublishEditModel;
        this.startIndex = i;
        this.endIndex = i2;
        this.compiler = new StickerCompiler(videoPublishEditModel.getVideoEditorType(), TemplateType.UGC_TEMPLATE.getValue(), UploadType.UPLOAD_OTHER.getValue(), "CelebrationTemplateVideoPreview", ((Boolean) GateFlag.flag.getValue()).booleanValue());
        this.previewParamsLiveData = new MutableLiveData<>();
    }

    public final void pausePlayback() {
        ToolsLog.debug(CelebrationLogTag.INSTANCE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CelePlayer, pause, isPlaying = ").append(this.isPlaying)));
        if (this.isPlaying) {
            ToolsLog.debug(CelebrationLogTag.INSTANCE, "CelePlayer, pause");
            this.compiler.pausePreview();
            this.isPlaying = false;
        }
    }

    public final void pauseAndBlock() {
        ToolsLog.debug(CelebrationLogTag.INSTANCE, "CelePlayer, pause and block");
        this.hasSetupData = false;
        pausePlayback();
        Object result;
        try {
            // The seek runs only when a draft session exists; with none, the step counts as
            // success.
            DraftSession draftSession = this.compiler.draftSession;
            if (draftSession != null) {
                draftSession.seekTo(0, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek);
            }
            result = Unit.INSTANCE;
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        // A seek failure is captured by the catch above and only logged, so pauseAndBlock never
        // throws from seeking.
        Throwable exceptionOrNull = ResultCompat.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            ToolsLog.error(CelebrationLogTag.INSTANCE, "CelePlayer, seekTime error", exceptionOrNull);
        }
    }

    public final void play() {
        ToolsLog.debug(CelebrationLogTag.INSTANCE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CelePlayer, play, hasSetupData = ").append(this.hasSetupData)));
        if (this.isLifecycleStopped) {
            ToolsLog.warn(CelebrationLogTag.INSTANCE, "CelePlayer", "return because of lifecycle");
        } else if (!this.isPlaying && this.hasSetupData) {
            ToolsLog.debug(CelebrationLogTag.INSTANCE, "CelePlayer, play, resume preview");
            Object result;
            try {
                this.compiler.resumePreview();
                result = Unit.INSTANCE;
                ResultCompat.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                ResultCompat.constructor_impl(result);
            }
            Throwable exceptionOrNull = ResultCompat.exceptionOrNull_impl(result);
            if (exceptionOrNull != null) {
                ToolsLog.error(CelebrationLogTag.INSTANCE, "CelePlayer", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("play error, ").append(exceptionOrNull)));
            }
            // Set even when resume failed and was logged, so later play calls will not retry until
            // pausePlayback clears it.
            this.isPlaying = true;
        }
    }
}
