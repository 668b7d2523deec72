/*
 * Shows the seller brand logo when one is given and removes the view from layout otherwise,
 * passing the old and new visibility to VisibilityAnimator each time.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo;

public final class BrandLogoView extends StyledComponent {
    public BrandLogoView(SellerBrandView brandView) {
        super(brandView);
    }

    @Override
    public final PriceBinder2 createStateFor(Object item) {
        // Returns null; rendering goes through the style handler instead.
        return null;
    }

    public final void bindBrandLogo(EnhancedBrandLogo item) {
        // With no logo, the view is set to GONE (8).
        if (item == null) {
            View brandView = this.brandView;
            int oldVisibility = this.brandView.getVisibility();
            this.brandView.setVisibility(8);
            VisibilityAnimator.animateVisibility(oldVisibility, 8, brandView);
            return;
        }
        ((BrandLogoRenderer) this.getStyleHandler()).renderLogo((SellerBrandView) this.brandView, item);
        // The style handler from createDefaultStyleHandler is cast to BrandLogoRenderer; the logo
        // is drawn before the view becomes VISIBLE (0).
        View brandView = this.brandView;
        int oldVisibility = this.brandView.getVisibility();
        this.brandView.setVisibility(0);
        VisibilityAnimator.animateVisibility(oldVisibility, 0, brandView);
    }

    @Override
    public final PriceBinder2 createDefaultStyleHandler() {
        return new DefaultModuleState();
    }
}
