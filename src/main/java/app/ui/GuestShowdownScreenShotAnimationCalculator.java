/*
 * Screenshot variant of the showdown animation calculator that waits for an attached container
 * before it counts as ready. attachContainer stores the container and points containerView at
 * rootView, then flushes pending contents. isReady requires both rootView and the container.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GuestShowdownScreenShotAnimationCalculator extends GuestShowdownAnimationCalculator {
    public ViewGroup container;
    public final String TAG = "GuestShowdownScreenShotAnimationCalculator";

    @Override
    public final String getLogTag() {
        return this.TAG;
    }

    @Override
    public final boolean isReady() {
        // Before attachContainer runs, or while rootView is null, this reports not ready.
        return (this.rootView == null || this.container == null) ? false : true;
    }

    @Override
    public final void attachContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
        // containerView takes rootView, not the given container; the container is kept separately.
        this.containerView = this.rootView;
        // Flushing happens after both fields are set, so isReady can already be true at that
        // point.
        flushPendingContents();
    }

    public GuestShowdownScreenShotAnimationCalculator(AnimationHost animationHost, DataChannel dataChannel, GeniusLayer geniusLayer, GeniusSequencer geniusSequencer) {
        super(animationHost, dataChannel, geniusLayer, geniusSequencer, false);
    }
}
