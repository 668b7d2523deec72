/*
 * Lazily supplies the feed fetch-data ability from the component's ability scope. It returns null
 * instead when skipCommerceCheck is set and the ability guard says to skip this component.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.presenter.IFeedFetchDataAbility;

import kotlin.jvm.functions.Function0;

public final class FeedFetchDataProvider2 extends Lambda implements Function0 {

    public final boolean skipCommerceCheck;
    public final ComponentRef3 component;

    public FeedFetchDataProvider2(boolean z, ComponentRef3 ref) {
        super(0);
        this.skipCommerceCheck = z;
        this.component = ref;
    }

    @Override
    public Object invoke() {
        // Both casts expect the component to be an AbilityComponent; the guard runs only when the
        // flag is set.
        if (skipCommerceCheck && AbilityGuard.shouldSkip((AbilityComponent) component)) {
            return null;
        }
        return AbilityRegistry.getAbility(AbilityRegistry.getScope((AbilityComponent) component), IFeedFetchDataAbility.class, null);
    }
}
