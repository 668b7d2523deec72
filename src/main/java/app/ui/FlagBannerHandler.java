/*
 * Banner whose visibility ignores the video item and follows one shared, lazily read flag, which
 * must hold a non-null Boolean because it is unboxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class FlagBannerHandler extends DefaultBannerViewProvider {

    public FlagBannerHandler(BannerViewModel context) {
        super(context);
    }

    @Override
    public final boolean shouldShow(VideoItemParams params) {
        return (Boolean) FlagHolder4.flag.getValue();
    }
}
