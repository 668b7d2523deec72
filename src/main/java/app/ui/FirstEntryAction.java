/*
 * An animation listener that, on every animation start, resets the presenter and reports a
 * "first_entry" entry on the widget's data channel. Unlike the course progress action it has no
 * daily gate, and reset() is empty.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveCenterWidget;

public final class FirstEntryAction extends AnimationListenerBase {
    public final AnimationConfig4 presenter;
    public final PreviewLiveCenterWidget widget;

    @Override
    public final void reset() {
    }

    public FirstEntryAction(AnimationConfig4 presenter, PreviewLiveCenterWidget widget) {
        super();
        this.presenter = presenter;
        this.widget = widget;
    }

    @Override
    public final void onAnimationStart() {
        this.presenter.resetState();
        CacheKeyBuilder4.reportEntry(this.widget.dataChannel, "first_entry");
    }
}
