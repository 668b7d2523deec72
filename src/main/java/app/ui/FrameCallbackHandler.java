/*
 * Choreographer frame callback that, when the next frame arrives, posts a ViewPagerRunnable for
 * the component to the main handler. OffscreenLimitFrameTask registers it.
 */
package app.ui;

import android.view.Choreographer;

import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

import Y.ViewPagerRunnable;

public final class FrameCallbackHandler implements Choreographer.FrameCallback {

    public final ViewPagerPanelComponent component;

    public FrameCallbackHandler(ViewPagerPanelComponent component) {
        this.component = component;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ViewUtils5.postRunnable(
            MainHandlerProvider3.getMainHandler(),
            new ViewPagerRunnable(this.component, 178));
    }
}
