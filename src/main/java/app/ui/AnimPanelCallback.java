/*
 * Action callbacks for the animation panel: reset refreshes the fragment's animation state, and
 * close does nothing.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.animation.VideoAnimFragment;

public final class AnimPanelCallback implements ActionCallbacks {
    public final VideoAnimFragment fragment;

    public AnimPanelCallback(VideoAnimFragment videoAnimFragment) {
        this.fragment = videoAnimFragment;
    }

    @Override
    public final void onReset() {
        TimelineActionHost timeRangePanel = this.fragment.getTimeRangePanel();
        // The boolean passed is true exactly when the time-range panel is missing or has no
        // selected animation type.
        VideoAnimFragment.refreshAnimationState(this.fragment, null, (timeRangePanel != null ? timeRangePanel.getSelectedAnimType() : null) == null, 1);
    }

    @Override
    public final void onClose() {
    }
}
