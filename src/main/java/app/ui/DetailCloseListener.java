/*
 * close() asks a detail ability, taken from the fragment that holds the host's cell component, to
 * close with reason click. setDismissible and refresh do nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.detail.platform.IDetailPageAbility;
import com.ss.android.ugc.feed.platform.fragment.IDetailBaseAbility;
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility;

public final class DetailCloseListener implements PopupView2 {
    @Override
    public final void setDismissible(boolean z) {
    }

    public DetailCloseListener(ShortDramaPaywallComponent shortDramaPaywallComponent) {
        host = shortDramaPaywallComponent;
    }

    @Override
    public final void close() {
        IDetailBaseAbility iDetailBaseAbility;
        Fragment fragment = FragmentUtils2.findFragment(this.host.cellComponent);
        if (fragment != null) {
            // The ability is looked up under IFeedFragmentAbility in the fragment's scope and is
            // used only if it is also an IDetailPageAbility. Otherwise, or when no fragment is
            // found, close() has no effect.
            Marker marker = AbilityRegistry.getAbility(AbilityScope.from(fragment, null), IFeedFragmentAbility.class, null);
            if (marker instanceof IDetailPageAbility) {
                iDetailBaseAbility = (IDetailBaseAbility) marker;
            } else {
                iDetailBaseAbility = null;
            }
            if (iDetailBaseAbility != null) {
                iDetailBaseAbility.closeDetail(-1, "click");
            }
        }
    }

    @Override
    public final void refresh() {
    }

    public final ShortDramaPaywallComponent host;
}
