/*
 * Contract for rendering an enhanced brand logo into a seller brand view.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo;

public interface BrandLogoRenderer extends PriceBinder2<BrandLogoStyle> {
   void renderLogo(SellerBrandView view, EnhancedBrandLogo logo);
}
