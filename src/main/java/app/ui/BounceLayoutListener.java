/*
 * On the first layout of a view, posts a bounce event on the editor's event bus and then slides
 * the view up by its own height, with the given duration and end listener.
 */
package app.ui;

import Y.AAListenerS304S0100000_8;

import android.animation.Animator;
import android.view.View;

/**
 * A simple OnLayoutChangeListener that bounces the view into place.
 */
public final class BounceLayoutListener implements View.OnLayoutChangeListener {
    public final InstantClonePanelFragment panel;
    public final long duration;
    public final Animator.AnimatorListener listener;

    public BounceLayoutListener(InstantClonePanelFragment panel,
                               long duration,
                               AnimationCallback3 listener) {
        this.panel = panel;
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first means only the first layout pass after registration animates;
        // later relayouts do not restart the slide.
        view.removeOnLayoutChangeListener(this);
        float height = view.getHeight();
        EditorContext editorContext = this.panel
                .editorContext;
        // With no editor context the bounce event is skipped, but the slide still runs.
        if (editorContext != null) {
            editorContext.getEventBus()
                    .post(new PanelBounceEvent(height, "voice_clone_panel", true, true), "panel_bounce_event", false);
        }
        // Starting one full height lower, e.g. 400px, and then moving by -400 ends the view at its
        // laid-out position.
        ViewUtils5.setTranslationY(view, height);
        view.animate().translationYBy(-height).setDuration(this.duration).setInterpolator(
                InterpolatorFactory3.getInterpolator())
                .setListener(new AAListenerS304S0100000_8(this.listener, 6));
    }
}
