/*
 * Zero-argument function that resolves IFeedCleanAbility from the scope of the given
 * PinchComponent. No lookup happens at construction; each invoke performs it again and returns the
 * result as is.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.pinch.PinchComponent;
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility;

import kotlin.jvm.functions.Function0;

public final class PinchCleanAbilityProvider extends LambdaBase implements Function0 {
    public final PinchComponent component;

    public PinchCleanAbilityProvider(PinchComponent pinchComponent) {
        super(0);
        this.component = pinchComponent;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.component), IFeedCleanAbility.class, null);
    }
}
