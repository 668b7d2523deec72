/*
 * Supplies the fragment's cartEntryIcon as the anchor view and its headerContainer as the
 * container, both read from the fragment on every call.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.anchor.fragment.ECommerceAnchorPanelFragment;

public final class AnchorPanelViewProviderFragment implements AnchorPanelHost2 {
    public final ECommerceAnchorPanelFragment fragment;

    public AnchorPanelViewProviderFragment(ECommerceAnchorPanelFragment eCommerceAnchorPanelFragment) {
        this.fragment = eCommerceAnchorPanelFragment;
    }

    @Override
    public final View getAnchorView() {
        TuxIconView cartEntryIcon = fragment.cartEntryIcon;
        // While the icon field is unset, the anchor view is null; callers must handle that case.
        if (cartEntryIcon == null) {
            return null;
        }
        return cartEntryIcon;
    }

    @Override
    public final ViewGroup getAnchorContainer() {
        return this.fragment.headerContainer;
    }
}
