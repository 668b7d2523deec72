package app.ui;

import android.content.Context;

import com.zenlafen.base.log.LynxLog;

/**
 * A BaseMediaView subclass that implements MediaViewHost for audio playback.
 */
public final class AudioMediaView extends BaseMediaView implements MediaViewHost {
    /**
     * Set on the first triggered play. No shown code resets it.
     */
    public volatile boolean hasTriggeredPlay = false;

    public AudioMediaView(Context context) {
        super(context);
    }

    // --- MediaViewHost implementation ---

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // no-op for audio
    }

    @Override
    public void onStart() {
        // no-op for audio
    }

    @Override
    public void onStop() {
        // no-op for audio
    }

    @Override
    public void onCompletion() {
        // Completion is forwarded only when a callback has been registered.
        if (mediaEngineCallback != null) {
            mediaEngineCallback.onCompletion();
        }
    }

    @Override
    public void runOnPlayerThread(Runnable task) {
        // Runs synchronously on the calling thread. No thread hop happens here.
        task.run();
    }

    /**
     * Override setUpController to set the host on VideoController.
     */
    @Override
    public void setUpController(VideoItem5 videoModel, VideoOptions options) {
        super.setUpController(videoModel, options);
        // Checked after super because super can return early. The host is still set on the
        // existing controller.
        if (this.controller != null) {
            this.controller.host = this;
        }
    }

    /**
     * Starts playback once the controller is prepared, unless it has to wait for a pending start.
     */
    public void playWhenReady() {
        if (!hasController()) return;
        VideoController2 ctrl = this.controller;
        if (!ctrl.prepared) return;
        // When the controller must wait, it plays only if a start is already pending. Otherwise
        // the call is dropped.
        if (ctrl.shouldWait()) {
            if (!this.controller.pendingStart) return;
        }
        this.controller.play();
        LynxLog.i("AudioMediaView", "Did trigger VideoController play in AudioMediaView");
        if (!hasTriggeredPlay) {
            this.hasTriggeredPlay = true;
        }
    }
}
