/*
 * Reacts to tab-panel callbacks for an explore feed component. updateOffset shifts the top padding
 * of a view in the parent fragment's layout in proportion to an offset fraction, and onHide resets
 * that padding to zero. The refresh callbacks toggle the component's loading and refreshEnabled
 * flags. Padding changes only when the host's parent is a BaseExploreFeedFragment that can handle
 * offsets and the host is resumed.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent;
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager;
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class ExploreFeedLayoutListener implements TabViewCallback {
    public final ExploreFeedComponent component;

    @Override
    public void setTitle(String str) {
    }

    public ExploreFeedLayoutListener(ExploreFeedComponent exploreFeedComponent) {
        this.component = exploreFeedComponent;
    }

    @Override
    public final void updateOffset(float f, boolean z, boolean z2) {
        // The host fragment is looked up again at each step instead of being cached, so any lookup
        // may return null and end the call without changes.
        Fragment hostFragment = FragmentUtils2.getHostFragment(this.component);
        Fragment parentFragment = hostFragment != null ? hostFragment.getParentFragment() : null;
        if (parentFragment instanceof BaseExploreFeedFragment) {
            BaseExploreFeedFragment baseExploreFeedFragment = (BaseExploreFeedFragment) parentFragment;
            if (baseExploreFeedFragment != null && baseExploreFeedFragment.canHandleOffset()) {
                Fragment hostFragment2 = FragmentUtils2.getHostFragment(this.component);
                Lifecycle lifecycle;
                Lifecycle.State state;
                if (hostFragment2 != null && (lifecycle = hostFragment2.getLifecycle()) != null) {
                    state = lifecycle.getCurrentState();
                } else {
                    state = null;
                }
                // A missing host or lifecycle leaves state null, which also counts as not RESUMED,
                // so nothing changes unless z is true as well.
                if (state == Lifecycle.State.RESUMED && z) {
                    RecyclerView.LayoutManager layoutManager = this.component.getListView().getLayoutManager();
                    StaggeredGridLayoutManager staggeredGridLayoutManager;
                    Integer firstPosition;
                    // Only applies while the list is at its first item, unless z2 is set
                    if ((!(layoutManager instanceof ExploreStaggeredGridLayoutManager)
                            || (staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager) == null
                            || (firstPosition = ArrayUtils.firstOrNull(staggeredGridLayoutManager.findFirstVisibleItemPositions(null))) == null
                            || firstPosition.intValue() != 0)
                            && !z2) {
                        // This returns early when z2 is false and any of these hold: the layout
                        // manager is not an ExploreStaggeredGridLayoutManager, there is no visible
                        // position, or the first span's first visible position is not 0.
                        return;
                    }
                    Fragment hostFragment3 = FragmentUtils2.getHostFragment(this.component);
                    if (hostFragment3 != null) {
                        Fragment parentFragment2 = hostFragment3.getParentFragment();
                        if (parentFragment2 != null) {
                            View view = parentFragment2.getView();
                            if (view != null) {
                                ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.nb4);
                                if (viewGroup != null) {
                                    // Padding is f times 45dp converted and scaled. For example,
                                    // if the scaled value is 135 pixels, f = 0.5 gives (int) 67.5
                                    // = 67.
                                    int scale = (int) (f * DimensionUtils2.scale(DpConverter2.dpToPx(45)));
                                    // With z2 set, padding only grows: an existing top padding at
                                    // or above the new value is left as it is.
                                    if (z2 && viewGroup.getPaddingTop() <= scale) {
                                        return;
                                    }
                                    viewGroup.setPadding(viewGroup.getPaddingLeft(), scale, viewGroup.getPaddingRight(), viewGroup.getPaddingBottom());
                                    // Turning clip-to-padding off lets children draw into the
                                    // padded area instead of being clipped at it.
                                    viewGroup.setClipToPadding(false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onHide() {
        Fragment hostFragment = FragmentUtils2.getHostFragment(this.component);
        if (hostFragment != null) {
            Fragment parentFragment = hostFragment.getParentFragment();
            if (parentFragment != null) {
                View view = parentFragment.getView();
                if (view != null) {
                    ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.nb4);
                    if (viewGroup != null) {
                        // Top padding goes back to 0 whatever the lifecycle or offset; the other
                        // three sides are kept.
                        viewGroup.setPadding(viewGroup.getPaddingLeft(), 0, viewGroup.getPaddingRight(), viewGroup.getPaddingBottom());
                        viewGroup.setClipToPadding(false);
                    }
                }
            }
        }
        // refreshEnabled is cleared even when the view lookup finds nothing.
        this.component.refreshEnabled = false;
    }

    @Override
    public final void onRefreshStart() {
        this.component.loading = true;
        this.component.refreshEnabled = true;
    }

    @Override
    public final void onRefreshComplete() {
        this.component.loading = false;
        this.component.refreshEnabled = true;
    }

    @Override
    public final void onRefreshCancel() {
        // Cancel leaves loading as it is; only onRefreshComplete sets it back to false.
        this.component.refreshEnabled = false;
    }
}
