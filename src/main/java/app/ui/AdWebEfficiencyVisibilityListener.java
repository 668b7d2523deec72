/*
 * Mirrors the visibility reported to it onto two parts of its host AdWebBottomBarView: the
 * component bar from XML and a line, which it keeps in opposite states.
 */
package app.ui;

import android.widget.FrameLayout;

public final class AdWebEfficiencyVisibilityListener implements VisibilityListener10 {
    public final AdWebBottomBarView host;

    public AdWebEfficiencyVisibilityListener(AdWebBottomBarView host) {
        this.host = host;
    }

    @Override
    public final void onHidden() {
        // onHidden passes 0 for the component bar and hides the line, while onVisible passes 8 and
        // shows the line. The bar step is skipped when the host has no bar.
        FrameLayout adWebEfficiencyComponentBarViewFromXml = this.host.getAdWebEfficiencyComponentBarViewFromXml();
        if (adWebEfficiencyComponentBarViewFromXml != null) {
            ViewUtils5.applyVisibility(0, adWebEfficiencyComponentBarViewFromXml);
        }
        this.host.setLineVisible(false);
    }

    @Override
    public final void onVisible() {
        FrameLayout adWebEfficiencyComponentBarViewFromXml = this.host.getAdWebEfficiencyComponentBarViewFromXml();
        if (adWebEfficiencyComponentBarViewFromXml != null) {
            ViewUtils5.applyVisibility(8, adWebEfficiencyComponentBarViewFromXml);
        }
        this.host.setLineVisible(true);
    }
}
