/*
 * Forwards to the bottom-banner component's layout provider each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import kotlin.jvm.functions.Function0;

public final class BannerLayoutProvider extends Lambda implements Function0<BottomBarLayoutProvider> {

    public final InteractBottomBannerComponent component;

    public BannerLayoutProvider(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final BottomBarLayoutProvider invoke() {
        // Nothing is cached here, so a provider that the component replaces later is the one
        // returned.
        return component.getLayoutProvider();
    }
}
