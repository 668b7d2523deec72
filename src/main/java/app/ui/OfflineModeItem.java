/*
 * Long-press panel item that moves the feed into offline mode. Binding its icon refreshes the
 * shared default parameter provider. A click takes the provider's primary and secondary values,
 * unregisters both from the panel's fragment and resets the provider. It then tells the
 * offline-mode ability of the home screen's For You tab that offline mode was entered. The click
 * does nothing unless both provider values are present.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.offlinemode.IOfflineModeSwitchAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

public final class OfflineModeItem extends BaseShareItem {
    /**
     * Context used to reach the hosting activity; when null, the final notification is skipped.
     */
    public final Context context;
    public final LongPressPanel host;

    @Override
    public final void onClick(View view) {
        DefaultParamProvider defaultParamProvider = DefaultParamProvider.INSTANCE;
        AssemType primaryAssem = defaultParamProvider.getPrimaryAssem();
        // If either value is missing, the click does nothing at all, not even a reset.
        if (primaryAssem != null) {
            AssemType secondaryAssem = defaultParamProvider.getSecondaryAssem();
            if (secondaryAssem != null) {
                // The panel's fragment is read separately for each unregister call and skipped
                // when null.
                Fragment fragment = this.host.fragment;
                if (fragment != null) {
                    AbilityGuard.unregister(fragment, primaryAssem);
                }
                Fragment fragment2 = this.host.fragment;
                if (fragment2 != null) {
                    AbilityGuard.unregister(fragment2, secondaryAssem);
                }
                // Reset runs only after both values were captured in locals and unregistered.
                defaultParamProvider.reset();
                Activity activity = null;
                Context context2 = this.context;
                if (context2 != null) {
                    activity = ActivityUtils3.getActivity(context2);
                }
                // The notification needs the host activity; any other activity, or none, stops
                // here after the reset has already happened.
                if (activity instanceof HostActivity) {
                    HostActivity hostActivity = (HostActivity) activity;
                    MainActivityScope scope = MainActivityScopes.getScope(hostActivity);
                    if (scope != null) {
                        HomeTabAbility homeTabAbility = HomeTabAbilityKt.getHomeTabAbility(scope);
                        if (homeTabAbility != null) {
                            Fragment tabFragment = homeTabAbility.findTabFragment("For You");
                            if (tabFragment != null) {
                                SearchTreeEntry entry = AbilityGuard.getEntry(tabFragment);
                                if (entry != null) {
                                    IOfflineModeSwitchAbility iOfflineModeSwitchAbility = AbilityRegistry.getAbility(entry, IOfflineModeSwitchAbility.class, null);
                                    if (iOfflineModeSwitchAbility != null) {
                                        iOfflineModeSwitchAbility.onOfflineModeEntered();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBindIcon(ImageView imageView, View view, int i) {
        // Runs on every icon bind; the icon view itself is left untouched.
        DefaultParamProvider.INSTANCE.refresh();
    }

    public OfflineModeItem(LongPressPanel longPressPanel, FeedActionParams feedActionParams, Context context2) {
        super(longPressPanel, feedActionParams);
        this.host = longPressPanel;
        this.context = context2;
    }
}
