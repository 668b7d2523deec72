/*
 * Zero-argument action that starts the captured banner component's decision step when it is
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerDismissAction2 extends LambdaBase implements Function0 {
    public final InteractBottomBannerComponent component;

    public BannerDismissAction2(InteractBottomBannerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        this.component.startDecision();
        return Unit.INSTANCE;
    }
}
