/*
 * Defers creating the banner config until invoked, then delegates to the captured banner
 * component.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import kotlin.jvm.functions.Function0;

public final class BannerConfigSupplier extends LambdaBase implements Function0 {
    public final InteractBottomBannerComponent component;

    public BannerConfigSupplier(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return this.component.createBannerConfig();
    }
}
