/*
 * When invoked, copies the activity host of the given MainPageSlideHost into the shared
 * ShakeModelFinder instance and returns Unit. The host is read at invoke time rather than at
 * construction, so later changes to it are picked up.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainPageSlideUpdater extends Lambda implements Function0 {
    public final MainPageSlideHost presenter;

    public MainPageSlideUpdater(MainPageSlideHost presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        MainPageSlideHost mainPageSlideHost = presenter;
        ShakeModelFinder finder = ShakeModelFinder.INSTANCE;
        ActivityHost2 act = mainPageSlideHost.activityHost;
        finder.setActivityHost(act == null ? null : act);
        return Unit.INSTANCE;
    }
}
