/*
 * Failure callback: casts its argument to Throwable, hides the feed assem's loading view, then
 * passes the assem's context and the error to ErrorToaster.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedErrorToastHandler extends LambdaBase implements Function1 {
    private final SubSpaceFeedAssem feedAssem;

    public FeedErrorToastHandler(SubSpaceFeedAssem assem) {
        super(1);
        this.feedAssem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Throwable makes this cast throw.
        Throwable th = (Throwable) obj;
        feedAssem.hideLoadingView();
        ErrorToaster.showError(feedAssem.getContext(), th);
        return Unit.INSTANCE;
    }
}
