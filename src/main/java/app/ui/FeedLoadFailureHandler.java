/*
 * After a feed load failure, displays the error, ends the pull-to-refresh state and removes the
 * loading view. When the assem's isAttached flag is false, it also updates the space banner's
 * visibility from isEnabled and sets an EmptyFlagSetterAlt state on the feed view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedLoadFailureHandler extends LambdaBase implements Function1 {
    private final SubSpaceFeedAssem feedAssem;

    public FeedLoadFailureHandler(SubSpaceFeedAssem assem) {
        super(1);
        feedAssem = assem;
    }

    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ErrorToaster.showError(feedAssem.getContext(), th);
        RefreshLayout3 refreshLayout = feedAssem.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        feedAssem.hideLoadingView();
        SubSpaceFeedAssem assem = feedAssem;
        if (!assem.isAttached) {
            SpaceBannerPanel space_banner = (SpaceBannerPanel) assem.helperLazy.getValue();
            SpaceFeedState feedState = feedAssem.getSourceParams();
            // A null source state is handed to isNotTrue as null instead of being dereferenced.
            space_banner.setVisible(LiveUtilsKt.isNotTrue(feedState != null ? Boolean.valueOf(feedState.isEnabled) : null));
            feedAssem.getVm39().setState(new EmptyFlagSetterAlt());
        }
        return Unit.INSTANCE;
    }
}
