/*
 * Reacts to page selection in the animation fragment's multi-tab layout. It reads the key of the
 * selected page and, when one exists, passes it to the time-range panel as the selected animation
 * type. It then asks the fragment to update its time range for that key.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.animation.VideoAnimFragment;

public final class AnimPageChangeListener extends NoopPageChangeListener {
    public final VideoAnimFragment fragment;

    public AnimPageChangeListener(VideoAnimFragment videoAnimFragment) {
        this.fragment = videoAnimFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // The layout and key are looked up twice. Nothing happens when the layout is null or
        // position i has no key, and the panel is updated before the fragment's time range.
        ResourceMultiTabLayout resourceMultiTabLayout = this.fragment.multiTabLayout;
        if (resourceMultiTabLayout != null) {
            if (resourceMultiTabLayout.getKeyAt(i) != null) {
                VideoAnimFragment videoAnimFragment = this.fragment;
                ResourceMultiTabLayout resourceMultiTabLayout2 = videoAnimFragment.multiTabLayout;
                if (resourceMultiTabLayout2 != null) {
                    String keyAt = resourceMultiTabLayout2.getKeyAt(i);
                    if (keyAt != null) {
                        TimelineActionHost timeRangePanel = videoAnimFragment.getTimeRangePanel();
                        if (timeRangePanel != null) {
                            timeRangePanel.setSelectedAnimType(keyAt);
                        }
                        videoAnimFragment.updateTimeRange(keyAt);
                    }
                }
            }
        }
    }
}
