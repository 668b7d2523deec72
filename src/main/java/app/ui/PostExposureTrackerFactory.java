/*
 * Function0 that builds a new PostExposureTracker for the host's viewModel on each call, so each
 * tracker starts with no exposed posts.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PostExposureTrackerFactory extends LambdaBase implements Function0 {

    public final SpaceFeedManager host;

    public PostExposureTrackerFactory(SpaceFeedManager host) {
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PostExposureTracker(this.host.viewModel);
    }
}
