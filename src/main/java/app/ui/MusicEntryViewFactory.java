/*
 * Builds MusicEntryView instances for a parent ViewGroup, plus the layout params to place them.
 * Each created view gets the shared id and is made visible; the state callback and section config
 * are stored for whoever holds the factory.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class MusicEntryViewFactory {
    public final MusicSectionConfig configModel;
    public MusicEntryView musicView;
    public final ViewGroup parentView;
    public final MusicStateCallback stateBridge;
    public final ViewGroup containerView;
    /**
     * Generated once when the class is initialized, so every view this factory creates has the
     * same id.
     */
    public static final int viewId = View.generateViewId();

    public MusicEntryViewFactory(ViewGroup parentView, MusicStateBridge stateBridge, MusicSectionConfig configModel) {
        this.parentView = parentView;
        this.stateBridge = stateBridge;
        this.configModel = configModel;
        // The container is the parent itself; createMusicView takes its context from it.
        this.containerView = parentView;
    }

    public static FrameLayout.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height; margins are 16 on each side, 6 on
        // top and 12 below, each passed through DpConverter.toDp and DimensionUtils.toPx.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        Integer sideMargin = 16;
        layoutParams.setMargins(DimensionUtils.toPx(DpConverter.toDp(sideMargin)), DimensionUtils.toPx(DpConverter.toDp(6)), DimensionUtils.toPx(DpConverter.toDp(sideMargin)), DimensionUtils.toPx(DpConverter.toDp(12)));
        return layoutParams;
    }

    public final MusicEntryView createMusicView() {
        MusicEntryView entryView = new MusicEntryView(this.containerView.getContext());
        entryView.setId(viewId);
        int oldVisibility = entryView.getVisibility();
        // 0 is View.VISIBLE; the old and new visibility both go to
        // VisibilityHelper.recomputeVisibility.
        entryView.setVisibility(0);
        VisibilityHelper.recomputeVisibility(oldVisibility, 0, entryView);
        return entryView;
    }
}
