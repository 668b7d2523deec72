/*
 * Global-layout callback that chooses a scrollable or a fixed layout for the scene's anchor view.
 * On each pass it registers itself on the scene as anchorPresenter. It then compares the first
 * child of the R.id.rsg container with the height available. The layout change itself is delegated
 * to the ContentLayoutHelper given at construction.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class ContentOverflowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ContentLayoutHelper layoutHelper;
    public final Pair<Integer, Integer> pair;
    public final VideoPublishContainerScene scene;
    public final View view;

    public ContentOverflowLayoutListener(VideoPublishContainerScene scene, View view, Pair<Integer, Integer> pair, ContentLayoutHelper layoutHelper) {
        this.scene = scene;
        this.view = view;
        this.pair = pair;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public final void onGlobalLayout() {
        this.scene.anchorPresenter = this;
        ViewGroup viewGroup = (ViewGroup) this.view.findViewById(R.id.rsg);
        // Available height is the container's measured height, less pair.getSecond() while
        // fullHeightEnabled is false; e.g. container 800, second value 100 and child 750 give 750
        // > 700, so the scrollable branch runs.
        if (viewGroup.getChildAt(0).getMeasuredHeight() > (this.scene.fullHeightEnabled.booleanValue() ? viewGroup.getMeasuredHeight() : viewGroup.getMeasuredHeight() - ((Number) this.pair.getSecond()).intValue())) {
            this.layoutHelper.applyScrollableLayout(this.scene.anchorView);
            // Once the scrollable layout is chosen, the listener detaches from the anchor view's
            // tree observer; in the fixed branch it stays registered and checks again on the next
            // pass.
            ViewUtils5.removeGlobalLayoutListener(this.scene.anchorView.getViewTreeObserver(), this);
        } else {
            this.layoutHelper.applyFixedLayout(this.scene.anchorView);
        }
        // Set after every pass, so later passes compare against the full container height without
        // subtracting the pair's second value.
        this.scene.fullHeightEnabled = Boolean.TRUE;
    }
}
