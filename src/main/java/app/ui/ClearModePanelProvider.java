/*
 * Zero-argument function that looks up the clear-mode panel component ability in the scope of the
 * given PinchComponent. Nothing is resolved at construction; each invoke repeats the lookup and
 * returns whatever AbilityResolver gives back.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.pinch.PinchComponent;
import com.ss.android.ugc.feed.platform.panel.clearmode.IClearModePanelComponent;

import kotlin.jvm.functions.Function0;

public final class ClearModePanelProvider extends LambdaBase implements Function0 {
    public final PinchComponent component;

    public ClearModePanelProvider(PinchComponent pinchComponent) {
        super(0);
        this.component = pinchComponent;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.component), IClearModePanelComponent.class, null);
    }
}
