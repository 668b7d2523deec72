/*
 * Kotlin no-argument function that fetches the SubSpaceFeedAbility registered under the view
 * model's container and calls loadMore on it. It returns Unit in every case, so callers cannot
 * tell whether an ability was found.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeedAbilityRefresher extends _0mlQ implements Function0 {

    public final SubSpaceFeedVM viewModel;

    public FeedAbilityRefresher(SubSpaceFeedVM subSpaceFeedVM) {
        super(0);
        this.viewModel = subSpaceFeedVM;
    }

    @Override
    public final Object invoke() {
        SubSpaceFeedAbility ability = AbilityRegistry.getAbility(
                viewModel.container,
                SubSpaceFeedAbility.class,
                null
        );
        // With no ability registered the call is a no-op: nothing loads and no error is raised.
        if (ability != null) {
            ability.loadMore();
        }
        return Unit.INSTANCE;
    }
}
