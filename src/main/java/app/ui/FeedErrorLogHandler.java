/*
 * Takes a Throwable from a failed feed operation, removes the feed assem's loading view, and shows
 * the error through ErrorToaster using that assem's context.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedErrorLogHandler extends LambdaBase implements Function1 {
    private final SubSpaceFeedAssem feedAssem;

    public FeedErrorLogHandler(SubSpaceFeedAssem assem) {
        super(1);
        this.feedAssem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Arguments must be Throwables; otherwise this cast throws.
        Throwable th = (Throwable) obj;
        feedAssem.hideLoadingView();
        ErrorToaster.showError(feedAssem.getContext(), th);
        return Unit.INSTANCE;
    }
}
