/*
 * On each invoke, wraps the view model's current space state in a new PostEventReporter, so each
 * call yields a separate reporter built from the state at call time.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class FeedStateProvider extends _0mlQ implements Function0 {

    public final SubSpaceFeedVM viewModel;

    public FeedStateProvider(SubSpaceFeedVM subSpaceFeedVM) {
        super(0);
        this.viewModel = subSpaceFeedVM;
    }

    @Override
    public final Object invoke() {
        return new PostEventReporter(viewModel.getSpaceState());
    }
}
