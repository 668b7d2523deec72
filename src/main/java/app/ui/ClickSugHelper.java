/*
 * Routes suggestion clicks on a view to the ClickSugAbility found in that view's ability scope.
 * Nothing happens when the view is null, LiveFeatureFlag is off, or no ability is registered.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.insertion.communicate.ClickSugAbility;

public final class ClickSugHelper {
    public static final int initFlag = 0;

    public static void clickSug(View view) {
        if (view != null && LiveFeatureFlag.isEnabled()) {
            ClickSugAbility clickSugAbility = AbilityRegistry.getAbility(AbilityScope.forView(view, null), ClickSugAbility.class, null);
            if (clickSugAbility != null) {
                clickSugAbility.clickSug(view);
            }
        }
    }

    public static final void clickSugWithAweme(Aweme aweme, View view, ItemMobParam itemMobParam, ClickSearchCardType clickSearchCardType, boolean z, boolean z2) {
        if (view != null && LiveFeatureFlag.isEnabled()) {
            ClickSugAbility clickSugAbility;
            try {
                // Unlike clickSug, an IllegalStateException from this lookup is swallowed and the
                // click is dropped.
                clickSugAbility = AbilityRegistry.getAbility(AbilityScope.forView(view, null), ClickSugAbility.class, null);
                if (clickSugAbility == null) {
                    return;
                }
            } catch (IllegalStateException e) {
                return;
            }
            // All six arguments are passed through unchanged.
            clickSugAbility.handleClick(aweme, view, itemMobParam, clickSearchCardType, z, z2);
        }
    }
}
