/*
 * Recovers the feed UI after a load error: shows the error, stops any refresh spinner and hides
 * the loading view. Only when isAttached is false does it also set the banner's visibility from
 * the source parameters' isEnabled flag and apply an EmptyFlagSetter state to the feed view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedLoadFailureFallbackHandler extends LambdaBase implements Function1 {
    private final SubSpaceFeedAssem feedAssem;

    public FeedLoadFailureFallbackHandler(SubSpaceFeedAssem assem) {
        super(1);
        feedAssem = assem;
    }

    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorToaster.showError(feedAssem.getContext(), th);
        RefreshLayout3 refreshLayout = feedAssem.refreshLayout;
        // The refresh layout field is nullable, so the spinner is only stopped when one is set.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        feedAssem.hideLoadingView();
        SubSpaceFeedAssem assem = feedAssem;
        if (!assem.isAttached) {
            StatefulOverlayController banner = ((StatefulOverlayController) assem.helperLazy.getValue());
            SubSpaceFeedState feedState = feedAssem.getSourceParams();
            banner.setVisible(LiveUtilsKt.isNotTrue(feedState != null ? Boolean.valueOf(feedState.isEnabled) : null));
            feedAssem.getVm39().setState(new EmptyFlagSetter());
        }
        return Unit.INSTANCE;
    }
}
