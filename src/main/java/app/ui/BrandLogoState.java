/*
 * Popup-card component state holding only the enhanced brand logo taken from the source card's
 * data.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.model.EnhancedBrandLogo;

public final class BrandLogoState extends ComponentData3<PopupCardState> {
    public static final BrandLogoStateCompanion Companion = new BrandLogoStateCompanion();
    public static final long serialVersionUID = 0L;
    public EnhancedBrandLogo enhancedBrandLogo;

    public final EnhancedBrandLogo getEnhancedBrandLogo() {
        return this.enhancedBrandLogo;
    }

    public final void setEnhancedBrandLogo(EnhancedBrandLogo enhancedBrandLogo) {
        this.enhancedBrandLogo = enhancedBrandLogo;
    }

    @Override
    public void init(int refreshMode, PopupCardState source) {
        // refreshMode is not consulted; each init overwrites the logo, possibly with null.
        this.enhancedBrandLogo = source.data.getEnhancedBrandLogo();
    }

    @Override
    public boolean isEmpty() {
        // Stays empty until init or the setter stores a non-null logo.
        return this.enhancedBrandLogo == null;
    }
}
