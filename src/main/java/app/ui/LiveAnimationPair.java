/*
 * Hosts two animation views that are loaded from a pair of input streams and replayed on resume.
 * loadFromStreams decodes both streams through a shared decoder, zips the two loaders and lets
 * AnimationStreamObserver start both animations and set bufferPercent. resume restarts the visible
 * views only after that flag is set, choosing the limited or full frame bound by timeLimited.
 * setTimeLimitState records the state and starts the animation when the limit turns on and
 * boardsAbility is set.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.InputStream;

public final class LiveAnimationPair extends AnimatedHost implements LiveAnimationLoader {
    public final AnimationView firstAnimation;
    public final AnimationView secondAnimation;
    /**
     * The constructor sets all four bounds to Integer.MAX_VALUE, so the limited and unlimited
     * branches in resume pass the same bound.
     */
    public final int firstMaxFrame;
    public final int secondMaxFrame;
    public final int firstLimitedMaxFrame;
    public final int secondLimitedMaxFrame;
    public boolean timeLimited;

    @Override
    public final void reset() {
    }

    public LiveAnimationPair(Context context, View rootView, PausableAnimationView firstView, PausableAnimationView secondView, View contentView, RelativeLayout layout, CallbackHolder17 callbackHolder) {
        super(context, rootView, firstView, secondView, contentView, layout, callbackHolder);
        this.firstAnimation = firstView;
        this.secondAnimation = secondView;
        this.firstMaxFrame = Integer.MAX_VALUE;
        this.secondMaxFrame = Integer.MAX_VALUE;
        this.firstLimitedMaxFrame = Integer.MAX_VALUE;
        this.secondLimitedMaxFrame = Integer.MAX_VALUE;
    }

    /**
     * Returns without closing the streams when either stream or dir is missing or dir is empty.
     */
    @Override
    public final void loadFromStreams(AnimationStreams streams) {
        InputStream firstStream = streams.firstStream;
        InputStream secondStream = streams.secondStream;
        String dir = streams.dir;
        if (firstStream == null || secondStream == null || dir == null || TextUtils.isEmpty(dir)) {
            return;
        }
        // One decoder serves both loaders; the last argument, 0 or 1, tells the first stream from
        // the second.
        FileBitmapDecoder decoder = new FileBitmapDecoder(dir);
        // zip emits only after both loaders have each produced an item, so both animations start
        // together.
        Observable4.zip(Observable4.createObservable(new StreamFrameLoader(this, decoder, firstStream, 0)), Observable4.createObservable(new StreamFrameLoader(this, decoder, secondStream, 1)), StringConcatCombiner.INSTANCE).subscribe(new AnimationStreamObserver(this, secondStream, firstStream));
    }

    @Override
    public final void resume() {
        super.resume();
        // bufferPercent is false until the stream observer has run, so resume does nothing to the
        // views before loading finishes.
        if (!this.bufferPercent) {
            return;
        }
        // 0 is View.VISIBLE, so hidden or gone views are left untouched.
        if (this.firstAnimation.getVisibility() == 0) {
            if (this.timeLimited) {
                AnimationView animationView = this.firstAnimation;
                animationView.setMinAndMaxFrame(0, this.firstLimitedMaxFrame);
                animationView.setRepeatCount(-1);
                animationView.setRepeatMode(1);
            } else {
                AnimationView animationView = this.firstAnimation;
                animationView.setMinAndMaxFrame(0, this.firstMaxFrame);
                animationView.setRepeatCount(-1);
                animationView.setRepeatMode(1);
            }
            // Only idle views are started; one that is already running keeps playing with the new
            // frame range.
            if (!this.firstAnimation.isAnimating()) {
                this.firstAnimation.playAnimation();
            }
        }
        if (this.secondAnimation.getVisibility() == 0) {
            if (this.timeLimited) {
                AnimationView animationView = this.secondAnimation;
                animationView.setMinAndMaxFrame(0, this.secondLimitedMaxFrame);
                animationView.setRepeatCount(-1);
                animationView.setRepeatMode(1);
            } else {
                AnimationView animationView = this.secondAnimation;
                animationView.setMinAndMaxFrame(0, this.secondMaxFrame);
                animationView.setRepeatCount(-1);
                animationView.setRepeatMode(1);
            }
            if (!this.secondAnimation.isAnimating()) {
                this.secondAnimation.playAnimation();
            }
        }
    }

    @Override
    public final boolean getTimeLimitState() {
        return this.timeLimited;
    }

    /**
     * Setting the same value again is a no-op, so repeated calls never restart the animation.
     */
    @Override
    public final void setTimeLimitState(boolean limited) {
        if (this.timeLimited == limited) {
            return;
        }
        this.timeLimited = limited;
        // getClass throws NullPointerException when callbacks is null, before startAnimation can
        // run.
        this.callbacks.getClass();
        // The animation starts only when the limit turns on and boardsAbility is set; turning it
        // off only records the state.
        if (!this.boardsAbility || !limited) {
            return;
        }
        startAnimation(null);
    }
}
