/*
 * Lazily looks up the feed fetch-data ability in the scope of the referenced component. When
 * guarded is true and AbilityGuard says to skip, it returns null instead.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.presenter.IFeedFetchDataAbility;

import kotlin.jvm.functions.Function0;

public final class FetchDataAbilityLazy extends LambdaBase implements Function0 {
    public final boolean guarded;
    public final ComponentRef3 componentRef;

    public FetchDataAbilityLazy(boolean guarded, ComponentRef3 componentRef) {
        super(0);
        this.guarded = guarded;
        this.componentRef = componentRef;
    }

    @Override
    public Object invoke() {
        // componentRef must be an AssemHost, or the cast throws ClassCastException; with guarded
        // false the guard is not consulted.
        if (guarded && AbilityGuard.shouldSkip((AssemHost) componentRef)) {
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AssemHost) componentRef), IFeedFetchDataAbility.class, null);
    }
}
