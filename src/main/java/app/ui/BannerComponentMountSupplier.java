/*
 * Supplies a BottomBannerTimingAbility for the banner component captured at construction.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import kotlin.jvm.functions.Function0;

public final class BannerComponentMountSupplier extends LambdaBase implements Function0 {
    public final InteractBottomBannerComponent component;

    public BannerComponentMountSupplier(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return new BottomBannerTimingAbility(this.component);
    }
}
