/*
 * Reacts to skylight drawer slides on the picks screen. It rounds or squares the drawer corners
 * and sets a shared loading flag according to the panel state. On every call, whatever the state,
 * it also forwards the drawer's pixel offset to the fragment's drawer ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.FeedSkylightDrawerLogicAbility;
import com.ss.android.ugc.aweme.series.feed.tab.v2.DramaPicksFragment;

public final class DramaPicksSkylightListener implements SkylightSlideCallback {
    public final SkylightDragLayout drawerView;
    public final DramaPicksFragment fragment;

    public DramaPicksSkylightListener(SkylightDragLayout skylightDragLayout, DramaPicksFragment dramaPicksFragment) {
        this.drawerView = skylightDragLayout;
        this.fragment = dramaPicksFragment;
    }

    /**
     * The drawer reference is null-checked before each use. SingletonProvider may return null, in
     * which case the loading flag is not touched.
     */
    @Override // X.SkylightSlideCallback
    public final void onSlide(int drawerHeight, float offset, SkylightPanelState panelState, SlideDirection direction) {
        RoundedHolder drawer;
        LoadingStateHolder state;
        // Fully expanded: the drawer gets 12dp rounded corners and the flag is set to true.
        if (panelState == SkylightPanelState.EXPANDED) {
            drawer = this.drawerView;
            if (drawer != null) {
                // The dp value is turned into pixels and then adapted. At a density of 3, for
                // example, 12dp becomes about 36px before adaptation.
                drawer.setRadius(DimensionUtils2.adaptPx(DpConverter2.dpToPx(12)));
            }
            state = SingletonProvider.getInstance();
            if (state != null) {
                state.setLoading(true);
            }
        } else if (panelState == SkylightPanelState.COLLAPSED) {
            // Collapsed: the corners go back to square and the flag is cleared.
            drawer = this.drawerView;
            if (drawer != null) {
                drawer.setRadius(0.0f);
            }
            state = SingletonProvider.getInstance();
            if (state != null) {
                state.setLoading(false);
            }
        } else if (panelState == SkylightPanelState.DRAGGING) {
            // While dragging, the corner radius is left alone. Only the flag follows the
            // direction.
            state = SingletonProvider.getInstance();
            if (state != null) {
                boolean z = true;
                // The flag stays true only when sliding toward expansion; any other direction sets
                // it to false.
                if (direction != SlideDirection.EXPANDING) {
                    z = false;
                }
                state.setLoading(z);
            }
        }
        // This step runs for every panel state, including states not handled above.
        float f = (float) drawerHeight;
        // The fractional offset is scaled to pixels, for example 0.25 × 800 = 200.0. That value is
        // passed along with the full height.
        float f2 = offset * f;
        // The lazy holder can yield null, and the update is skipped in that case.
        FeedSkylightDrawerLogicAbility feedSkylightDrawerLogicAbility = (FeedSkylightDrawerLogicAbility) this.fragment.drawerAbilityLazy.getValue();
        if (feedSkylightDrawerLogicAbility != null) {
            feedSkylightDrawerLogicAbility.updateDrawerOffset(f2, f, null);
        }
    }
}
