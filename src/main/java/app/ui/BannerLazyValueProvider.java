/*
 * Returns the current value of the bottom-banner component's ownerLazy holder when invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import kotlin.jvm.functions.Function0;

public final class BannerLazyValueProvider extends Lambda implements Function0<LazyValue> {

    public final InteractBottomBannerComponent component;

    public BannerLazyValueProvider(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final LazyValue invoke() {
        // Each call goes back through getValue, so this wrapper holds no value of its own.
        return component.ownerLazy.getValue();
    }
}
