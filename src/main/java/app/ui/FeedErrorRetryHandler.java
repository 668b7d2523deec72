/*
 * Given a Throwable, hides the feed assem's loading view and shows the error through ErrorToaster
 * with the assem's context.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedErrorRetryHandler extends LambdaBase implements Function1 {
    private final SubSpaceFeedAssem feedAssem;

    public FeedErrorRetryHandler(SubSpaceFeedAssem assem) {
        super(1);
        feedAssem = assem;
    }

    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Hiding comes before the error display, so the loading view is already gone when the
        // error appears.
        feedAssem.hideLoadingView();
        ErrorToaster.showError(feedAssem.getContext(), th);
        return Unit.INSTANCE;
    }
}
