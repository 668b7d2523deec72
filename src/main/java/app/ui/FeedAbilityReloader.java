/*
 * Kotlin no-argument function that fetches the SubSpaceFeedAbility registered under the view
 * model's host field and calls refreshFeed on it. It returns Unit either way, so callers get no
 * sign of whether an ability existed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedAbilityReloader extends _0mlQ implements Function0 {

    public final SubSpaceFeedVM viewModel;

    public FeedAbilityReloader(SubSpaceFeedVM subSpaceFeedVM) {
        super(0);
        this.viewModel = subSpaceFeedVM;
    }

    @Override
    public final Object invoke() {
        SubSpaceFeedAbility ability = AbilityRegistry.getAbility(
                viewModel.host,
                SubSpaceFeedAbility.class,
                null
        );
        // A missing ability turns the call into a silent no-op.
        if (ability != null) {
            ability.refreshFeed();
        }
        return Unit.INSTANCE;
    }
}
