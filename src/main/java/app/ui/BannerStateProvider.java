/*
 * Returns the bottom-banner component's FCP priority data on each call.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import kotlin.jvm.functions.Function0;

public final class BannerStateProvider extends Lambda implements Function0<FcpPriorityData> {

    public final InteractBottomBannerComponent component;

    public BannerStateProvider(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final FcpPriorityData invoke() {
        // Delegates straight to getFcpPriorityData with no caching, so the value follows the
        // component.
        return component.getFcpPriorityData();
    }
}
