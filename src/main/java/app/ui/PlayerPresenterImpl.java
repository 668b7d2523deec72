/*
 * Plays the edit model's video through a PreviewStickerEditor made when bind receives a
 * SurfaceVideoWrapper. Until then, and for any other surface, ve stays null, so start, pause and
 * seek do nothing and the queries return null. bind also hands the never-blocking
 * DefaultGestureGate to the audio editor's auto start/stop arbiter. onDestroy clears the
 * initialized flag, stops the draft session and releases the editor, but the reference stays in
 * ve.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.vesdk.VEEditor;

import dmt.av.video.VEEditorAutoStartStopArbiter;

public final class PlayerPresenterImpl implements DurationProvider2 {
    /**
     * Set true only by a bind that received a SurfaceVideoWrapper, and set false again by
     * onDestroy.
     */
    public boolean isInitialized;
    public final VideoPublishEditModel model;
    public final DefaultGestureGate gestureEnabledProvider;
    public PreviewStickerEditor ve;


    public PlayerPresenterImpl(VideoPublishEditModel model) {
        this.model = model;
        this.gestureEnabledProvider = new DefaultGestureGate();
    }

    @Override
    public final void bind(LifecycleOwner lifecycleOwner, VideoSurface surface) {
        // Other surface types are ignored and leave isInitialized unchanged.
        if (!(surface instanceof SurfaceVideoWrapper)) {
            return;
        }
        this.isInitialized = true;
        this.ve = CoverSizeProvider.createEditor(
            model,
            lifecycleOwner,
            ((SurfaceVideoWrapper) surface).surfaceView
        );
        AudioEffectController vEAudioEditor = ve.audioTrackEditor;
        if (vEAudioEditor != null) {
            VEEditorAutoStartStopArbiter arbiter = vEAudioEditor.autoStartStopArbiter;
            if (arbiter != null) {
                // The arbiter gets a gate that reports nothing blocked, locked or disabled.
                arbiter.gestureGate = gestureEnabledProvider;
            }
        }
    }

    @Override
    public final void pause() {
        BaseStickerEditor editor = ve;
        if (editor != null) {
            editor.pause();
        }
    }

    @Override
    public final Integer getCurrentPosition() {
        BaseStickerEditor editor = ve;
        if (editor != null) {
            EditorState3 watcher = editor.draftSession;
            if (watcher != null) {
                return watcher.getPosition();
            }
        }
        return null;
    }
    @Override
    public final Integer getDurationMs() {
        BaseStickerEditor editor = ve;
        if (editor != null) {
            AudioEffectController audioEditor = editor.audioTrackEditor;
            if (audioEditor != null) {
                return audioEditor.getAudioDuration();
            }
        }
        return null;
    }

    @Override
    public final void start() {
        BaseStickerEditor editor = ve;
        if (editor != null) {
            editor.start();
        }
    }

    @Override
    public final void seekTo(float position) {
        BaseStickerEditor editor = ve;
        if (editor != null) {
            // The float position is converted by TimeUtils3.toMillis and cut to int, then seeked
            // with the LastSeek flag.
            int millis = (int) TimeUtils3.toMillis(position);
            EditorState3 watcher = editor.draftSession;
            if (watcher != null) {
                watcher.seek(millis, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek);
            }
        }
    }

    @Override
    public final boolean isInitialized() {
        return this.isInitialized;
    }
    @Override
    public final void onDestroy() {
        this.isInitialized = false;
        BaseStickerEditor editor = ve;
        // The draft session is stopped before the editor is released.
        if (editor != null) {
            EditorState3 watcher = editor.draftSession;
            if (watcher != null) {
                watcher.stop();
            }
        }
        BaseStickerEditor editor2 = ve;
        if (editor2 != null) {
            editor2.release();
        }
    }
}
