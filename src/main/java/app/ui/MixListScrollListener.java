/*
 * Turns carousel scrolling into material selection for a MaterialSceneDelegate. When dragging
 * starts it resets lastSnapPosition to -1 and dismisses the guide popup and guide view. When
 * scrolling settles, and no page load is in flight, it finds the snapped child; if that position
 * differs from the last snap it resets the scroll tracker, reports a show event and selects the
 * position as a manual swipe. If the performance experiment enables cancellation, each scroll step
 * also reports the snapped position through onScrollPositionChanged.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType;
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPerformanceImproveExperiment;

public final class MixListScrollListener implements CarouselScrollListener {

    public final MaterialSceneDelegate delegate;

    public MixListScrollListener(MaterialSceneDelegate materialSceneDelegate) {
        this.delegate = materialSceneDelegate;
    }

    @Override
    public final void onScrollStateChanged(int state) {
        // Only 0 goes to the settle branch; states other than 0 and 1 are ignored.
        if (state != 0) {
            // Dragging started: forget the last snapped position and dismiss the guides
            if (state == 1) {
                MaterialSceneDelegate materialSceneDelegate = this.delegate;
                materialSceneDelegate.lastSnapPosition = -1;
                GuidePopup guidePopup = materialSceneDelegate.guidePopup;
                if (guidePopup != null) {
                    ViewHelper.dismiss(guidePopup);
                }
                View guideView = this.delegate.guideView;
                if (guideView != null) {
                    ViewHelper.dismiss(guideView);
                }
            }
        } else {
            MaterialSceneDelegate materialSceneDelegate = this.delegate;
            // While isLoadingMore is set, which CoverItemClickListener does when it requests more,
            // a settle selects nothing.
            if (!materialSceneDelegate.isLoadingMore) {
                Carousel carousel = materialSceneDelegate.carousel;
                if (carousel != null) {
                    // Without a snapped child, or without a carousel, the settle is ignored.
                    View vFindSnapView = carousel.snapHelper.findSnapView(carousel.getLayoutManager());
                    if (vFindSnapView != null) {
                        MaterialSceneDelegate sceneDelegate = this.delegate;
                        RecyclerView recyclerView = sceneDelegate.carousel;
                        if (recyclerView != null) {
                            int position = recyclerView.getChildAdapterPosition(vFindSnapView);
                            // lastSnapPosition keeps repeated settles at one position from
                            // reporting twice. Because dragging resets it to -1, each drag then
                            // settle reports once: drag from item 4 and settle back on 4, -1
                            // differs from 4, so a show event is reported, but selection is
                            // skipped since 4 is already selectedPosition.
                            if (sceneDelegate.lastSnapPosition != position) {
                                sceneDelegate.lastSnapPosition = position;
                                ScrollTracker scrollTracker = sceneDelegate.scrollTracker;
                                if (scrollTracker != null) {
                                    scrollTracker.reset(0);
                                }
                                MaterialShowEvent event = new MaterialShowEvent(position,
                                        (MixAssetItem) ListUtils.getOrNull(position, sceneDelegate.items), sceneDelegate.commonParams);
                                MaterialEventTracker.markShown(event);
                                Context sceneContext = sceneDelegate.getSceneContext();
                                // Without a context the event is marked shown but not reported.
                                if (sceneContext != null) {
                                    MaterialEventTracker.report(sceneContext, event);
                                }
                                // Only a position that differs from the current selection is
                                // selected, with MANUAL_SWIPE_LIST as the select method.
                                if (position != sceneDelegate.selectedPosition) {
                                    MaterialSceneDelegate.selectPosition$default(sceneDelegate, position, false, false, false,
                                            SelectMethodType.MANUAL_SWIPE_LIST, 14);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(int dx, int dy) {
        MixEditingPerformanceImproveExperiment.INSTANCE.getClass();
        // This lookup repeats on every onScrolled call, so the callback can receive the same
        // position many times in a row.
        if (MixEditingPerformanceImproveExperiment.getConfig().enableCancellation) {
            Carousel carousel = this.delegate.carousel;
            if (carousel != null) {
                View vFindSnapView = carousel.snapHelper.findSnapView(carousel.getLayoutManager());
                if (vFindSnapView != null) {
                    MaterialSceneDelegate materialSceneDelegate = this.delegate;
                    RecyclerView recyclerView = materialSceneDelegate.carousel;
                    if (recyclerView != null) {
                        int position = recyclerView.getChildAdapterPosition(vFindSnapView);
                        ((MixEditingCallbacks) materialSceneDelegate.selectedMaterialId()).onScrollPositionChanged.invoke(position);
                    }
                }
            }
        }
    }
}
