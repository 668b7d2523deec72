/*
 * Drives a simulated loading progress on the owner, one step per display frame. The callback
 * re-registers itself with the choreographer on each frame until the value reaches 100. At 100 it
 * resets progress to 0, posts a runnable to run after 100 ms, and unregisters itself.
 */
package app.ui;

import Y.ARunnableS101S0100000_16;

import android.view.Choreographer;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class ProgressFrameCallback implements Choreographer.FrameCallback {
    public final LoadingFormatView owner;

    public ProgressFrameCallback(LoadingFormatView owner) {
        this.owner = owner;
    }

    // Steps the progress every frame, more slowly in the later ranges unless the matching flag is set.
    @Override
    public final void doFrame(long frameTimeNanos) {
        // Posting first keeps the loop going; the removal in the 100 branch cancels this
        // just-posted callback.
        ViewUtils.getChoreographer().postFrameCallback(this);

        // Checked before loadFinished, so reaching 100 ends the loop even after a finished load.
        if (owner.progress >= 100.0f) {
            owner.progress = 0f;
            ViewUtils.postDelayed(100L, new BPEAHandler(), new ARunnableS101S0100000_16(owner, 160));
            ViewUtils.getChoreographer().removeFrameCallback(this);
        } else if (owner.loadFinished) {
            // A finished load jumps 10 per frame. From 47 it reads 57, 67, 77, 87, 97 and then
            // 107, and the next frame ends the loop.
            owner.progress += 10;
            LoadingFormatHelper.updateProgress(owner, owner.progress);
        } else {
            float progress = owner.progress;
            // Below 50 the value rises by 1 each frame, about 50 frames from 0.
            if (progress < 50.0f) {
                owner.progress = progress + 1;
                LoadingFormatHelper.updateProgress(owner, owner.progress);
            } else {
                if (50.0f <= progress && progress <= 80.0f) {
                    if (owner.stageFlag) {
                        owner.progress = progress + 1;
                        LoadingFormatHelper.updateProgress(owner, owner.progress);
                    } else {
                        // The slow rate adds a third per frame, so crossing 50 to 80 takes about
                        // 90 frames.
                        owner.progress = progress + 0.33333334f;
                        LoadingFormatHelper.updateProgress(owner, owner.progress);
                    }
                } else if (80.0f <= progress && progress <= 98.0f) {
                    if (owner.progress50Reached) {
                        owner.progress = progress + 1;
                        LoadingFormatHelper.updateProgress(owner, owner.progress);
                    } else {
                        // The slow rate adds a quarter per frame, so 80 to 98 takes 72 frames.
                        owner.progress = progress + 0.25f;
                        LoadingFormatHelper.updateProgress(owner, owner.progress);
                    }
                }
            }
        }
    }
}
