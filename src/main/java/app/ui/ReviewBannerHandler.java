/*
 * Banner gated by the router state from LemonServiceDelegate. Every tail action and positive click
 * first asks the delegate to refresh, then runs the base handling. When the router state is
 * disabled, shouldShow records the current item's aid under the state's key through the delegate
 * and hides the banner.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;

public final class ReviewBannerHandler extends DefaultBannerViewProvider {

    public ReviewBannerHandler(BannerViewModel context) {
        super(context);
    }

    @Override
    public final void onAction(BannerCommonTailAction.BannerActionType action, BannerActionInfo info) {
        LemonServiceDelegate.INSTANCE.refresh();
        super.onAction(action, info);
    }

    @Override
    public final void onPositiveAction(int index, String data) {
        LemonServiceDelegate.INSTANCE.refresh();
        super.onPositiveAction(index, data);
    }

    @Override
    public final boolean shouldShow(VideoItemParams params) {
        LemonServiceDelegate delegate = LemonServiceDelegate.INSTANCE;
        // The state is read once, so the recorded value and the returned flag come from the same
        // snapshot.
        BannerActionState state = delegate.getLemonRouter();

        if (!state.enabled) {
            String key = state.key;
            String value = "";

            if (params != null) {
                Aweme aweme = params.getAweme();
                if (aweme != null) {
                    // A missing params, video item or aid each store an empty value rather than
                    // null.
                    value = aweme.getAid() != null ? aweme.getAid() : "";
                }
            }

            delegate.setValue(key, value);
        }

        return state.enabled;
    }
}
