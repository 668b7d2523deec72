/*
 * On each invoke, wraps the space state the view model returns at that moment in a new
 * PostEventReporterV2, so repeated calls give separate reporters.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class FeedStateFactory extends _0mlQ implements Function0 {

    public final SubSpaceFeedVM viewModel;

    public FeedStateFactory(SubSpaceFeedVM subSpaceFeedVM) {
        super(0);
        this.viewModel = subSpaceFeedVM;
    }

    @Override
    public final Object invoke() {
        return new PostEventReporterV2(viewModel.getSpaceState());
    }
}
