/*
 * Drives a ViewFlipper through the Playable contract. Both start and pause clear the in and out
 * animations and jump back to the first child, but only start begins automatic flipping. The
 * playing flag records whether start or pause ran last.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.widget.ViewFlipper;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class FlipperPlayer implements Playable {
    public final ViewFlipper flipper;
    public boolean playing;

    public FlipperPlayer(ViewFlipper viewFlipper) {
        this.flipper = viewFlipper;
    }

    @Override
    public final boolean isPlaying() {
        return this.playing;
    }

    @Override
    public final void pause() {
        ViewFlipper viewFlipper = this.flipper;
        // Animations are cleared before the jump to child 0, so the reset shows no transition.
        viewFlipper.setInAnimation(null);
        viewFlipper.setOutAnimation(null);
        viewFlipper.setDisplayedChild(0);
        this.flipper.stopFlipping();
        // Pause sets playing to false even when start never began flipping.
        this.playing = false;
    }

    @Override
    public final void start() {
        // With fewer than two children there is nothing to flip, so start does nothing. Otherwise
        // start sets playing once flipping begins.
        if (this.flipper.getChildCount() > 1) {
            this.flipper.stopFlipping();
            this.flipper.setInAnimation(null);
            this.flipper.setOutAnimation(null);
            this.flipper.setDisplayedChild(0);
            this.flipper.startFlipping();
            this.playing = true;
            // Posts a task to the flipper after flipping has begun. The task runs later, not
            // during this call.
            HandlerHook.viewPost(this.flipper, new ARunnableS90S0100000_5(this, 216));
        }
    }
}
