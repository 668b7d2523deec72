/*
 * Overlay view that shows a message for the bottom banner held in the player channel's session
 * state. The constructor inflates the layout into this view. Three getters find the left icon, the
 * message text and the right icon by id on first use and keep them in fields. updateContent reads
 * the current banner and acts only when it is a MusicPeelBottomBanner. It then picks one of three
 * string resources by the banner's type and sets it on the message view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class MusicPeelBannerView extends BaseOverlayLayout {

    public LiveIconView leftIcon;

    public TitleTextView bannerMsgView;

    public LiveIconView rightIcon;

    public MusicPeelBannerView(Context context) {
        super(context, null);
        // The last argument true attaches the inflated layout to this view, which the getters'
        // findViewById lookups rely on.
        ViewUtils2.inflate(ViewUtils2.layoutInflaterFrom(getContext()), R.layout.dju, this, true);
    }

    /**
     * Returns the cached view, or looks it up by id and caches it. If the id is not found, the
     * lookup returns null, the field stays null, and the search runs again on the next call.
     */
    private final TitleTextView getBannerMsgView() {
        TitleTextView titleTextView = this.bannerMsgView;
        if (titleTextView == null) {
            View findViewById = findViewById(R.id.bif);
            titleTextView = (TitleTextView) findViewById;
            this.bannerMsgView = titleTextView;
        }
        return titleTextView;
    }

    private final LiveIconView getLeftIcon() {
        LiveIconView liveIconView = this.leftIcon;
        if (liveIconView == null) {
            View findViewById = findViewById(R.id.bie);
            liveIconView = (LiveIconView) findViewById;
            this.leftIcon = liveIconView;
        }
        return liveIconView;
    }

    private final LiveIconView getRightIcon() {
        LiveIconView liveIconView = this.rightIcon;
        if (liveIconView == null) {
            View findViewById = findViewById(R.id.bij);
            liveIconView = (LiveIconView) findViewById;
            this.rightIcon = liveIconView;
        }
        return liveIconView;
    }

    @Override
    public final void updateContent() {
        MusicPeelBanner musicPeelBanner = getPlayerChannel().session.state.banner;
        // A null banner or any other banner subtype returns early and leaves the current text
        // unchanged.
        MusicPeelBottomBanner musicPeelBottomBanner = musicPeelBanner instanceof MusicPeelBottomBanner ? (MusicPeelBottomBanner) musicPeelBanner : null;
        if (musicPeelBottomBanner == null) {
            return;
        }
        switch (musicPeelBottomBanner.type) {
            case MUTED_UNDER_REVIEW:
                TitleTextView titleTextView = getBannerMsgView();
                // If the message view is missing, the text is simply not set.
                if (titleTextView != null) {
                    titleTextView.setText(ResourceUtils4.getStringResource( R.string.x9l));
                    return;
                }
                return;
            case UNAUTHORIZED_SOUNDS_REMOVED:
                TitleTextView titleTextView2 = getBannerMsgView();
                if (titleTextView2 != null) {
                    titleTextView2.setText(ResourceUtils4.getStringResource( R.string.x9n));
                    return;
                }
                return;
            case COULD_NOT_REMOVE_UNAUTHORIZED_SOUNDS:
                TitleTextView titleTextView3 = getBannerMsgView();
                if (titleTextView3 != null) {
                    titleTextView3.setText(ResourceUtils4.getStringResource( R.string.x9m));
                    return;
                }
                return;
            // A banner type outside the three handled values throws instead of being ignored.
            default:
                throw new NoMatchingBranchException();
        }
    }
}
