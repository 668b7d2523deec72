/*
 * Header plugin for the Nearby top tab. bindView records the view and the host activity found from
 * its context. onViewCreated, via the main activity scope, registers a tab-change listener and,
 * when the arrow flag is on, applies a light or dark theme to the "Nearby" tab. onDetach and
 * onResume are no-ops.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.base.activity.TopTabAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class NearbyTabFragmentAbility extends HeaderPlugin {
    /**
     * Null until bindView runs, and stays null if the bound view has no context.
     */
    public HostActivity host;
    public View view;

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void bindView(View view, ViewConfig3 viewConfig3) {
        this.view = view;
        Context context = view.getContext();
        this.host = context != null ? TuxDialogHelper.findHostActivity(context) : null;
    }

    @Override
    public final void onViewCreated(View view, Fragment fragment) {
        // With no main activity scope for the view, no listener is registered and the theme is
        // left unchanged.
        MainActivityScope fromView = MainActivityScopes.fromView(view);
        if (fromView != null) {
            HomeTabAbility homeTabAbility = HomeTabAbilityKt.getHomeTabAbility(fromView);
            if (homeTabAbility != null) {
                // The listener receives this plugin, so it can use the view and host stored by
                // bindView.
                homeTabAbility.registerTabListener(new NearbyTabChangeHandler(this));
            }
            if (NearbyTabState.isArrowEnabled()) {
                Context context = view.getContext();
                // Dark is picked only when a context exists and reports a dark theme; a missing
                // context falls back to LIGHT. The same theme is passed for both theme arguments.
                TabTheme tabTheme = (context == null || !ThemeUtils.isDarkTheme(context)) ? TabTheme.LIGHT : TabTheme.DARK;
                TopTabAbility find = TopTabFinder.find(fromView);
                if (find != null) {
                    find.updateTabTheme("Nearby", tabTheme, tabTheme);
                }
            }
        }
    }
}
