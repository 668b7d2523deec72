/*
 * Reacts to an offset reported with an app bar child. It tells the fragment whether the offset is
 * exactly 0 and maps the offset to a progress between 0 and 1. At offset 0 the root layout is
 * hidden and onProgressChanged receives 8 and 0. At other offsets, non-full-page modes show the
 * root layout and fade it in by the progress. Full-page mode keeps the root layout hidden and
 * passes 0 and the progress to onProgressChanged.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrivilegeOffsetListener implements DraftItemBinder {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PrivilegeOffsetListener(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override // X.DraftItemBinder
    public final void bindItem(AppBarChild appBarChild, int i) {
        Function1 function1 = this.fragment.onExpandChanged;
        if (function1 != null) {
            // Passes true only for an offset of exactly 0.
            function1.invoke(Boolean.valueOf(i == 0));
        }
        if (i == 0) {
            Function2 function2 = this.fragment.onProgressChanged;
            if (function2 != null) {
                function2.invoke(8, Float.valueOf(0.0F));
            }
            ConstraintLayout rootLayout = this.fragment.getRootLayout();
            if (rootLayout != null) {
                // Visibility 8 is View.GONE, so the root layout is hidden at zero offset.
                ViewUtils.setLayoutVisibility(8, rootLayout);
                return;
            }
            return;
        }
        // progress over the first 30 pixels of the offset
        float min = Math.min(((float) Math.abs(i)) * 1.0f / 30, 1.0f);
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = this.fragment;
        // Only FULL_PAGE skips this branch; any other mode, including null, shows and fades the
        // root layout.
        if (!PageDisplayMode.FULL_PAGE.equals(subscriptionPrivilegeDetailFragment.displayMode)) {
            ConstraintLayout rootLayout = subscriptionPrivilegeDetailFragment.getRootLayout();
            if (rootLayout != null) {
                ViewUtils.setLayoutVisibility(0, rootLayout);
            }
            ConstraintLayout alphaLayout = this.fragment.getRootLayout();
            if (alphaLayout != null) {
                // The alpha equals the progress, so the layout is fully opaque from 30 pixels on.
                ViewUtils.setLayoutAlpha(alphaLayout, min);
                return;
            }
            return;
        }
        ConstraintLayout hiddenLayout = subscriptionPrivilegeDetailFragment.getRootLayout();
        if (hiddenLayout != null) {
            // In full-page mode the root layout stays hidden, and the progress goes to the
            // callback instead.
            ViewUtils.setLayoutVisibility(8, hiddenLayout);
        }
        Function2 function22 = this.fragment.onProgressChanged;
        if (function22 != null) {
            function22.invoke(0, Float.valueOf(min));
        }
    }
}
