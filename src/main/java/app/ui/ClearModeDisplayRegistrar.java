/*
 * Callback that registers a ClearModePanelComponent as a display listener on its
 * SystemComponentAbility. It does this at most once per pending cycle, and only when the incoming
 * Pair's second value is positive. The ability is looked up lazily and cached on the component.
 * The component's pendingClearMode flag blocks repeat registration.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.clearmode.ClearModePanelComponent;
import com.ss.android.ugc.feed.platform.panel.system.SystemComponentAbility;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearModeDisplayRegistrar extends LambdaBase implements Function1 {
    public final ClearModePanelComponent component;

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        // A null pair, a second value of zero or less, or a registration already pending all
        // return Unit untouched. For example, a second value of 0.0 skips even the lookup.
        if (pair != null && ((Number) pair.getSecond()).floatValue() > 0.0f && !this.component.pendingClearMode) {
            // The ability is resolved from the component's scope only on first need, then cached
            // in secondaryAbility.
            if (this.component.secondaryAbility == null) {
                ClearModePanelComponent clearModePanelComponent = this.component;
                clearModePanelComponent.secondaryAbility = AbilityResolver.getAbility(AbilityResolver.getScope(clearModePanelComponent), SystemComponentAbility.class, null);
            }
            SystemComponentAbility ability = this.component.secondaryAbility;
            if (ability != null) {
                ability.registerDisplayListener(this.component, null);
                // The flag is set only after a successful registration, so when the ability is
                // missing a later call can retry.
                this.component.pendingClearMode = true;
            }
        }
        return Unit.INSTANCE;
    }

    public ClearModeDisplayRegistrar(ClearModePanelComponent clearModePanelComponent) {
        super(1);
        this.component = clearModePanelComponent;
    }
}
