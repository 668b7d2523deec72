/*
 * End page delegate for multi-guest rooms: it reports multi-guest true and single-guest false,
 * supplies its own layout resource, and on view creation logs and asks the fragment to init its
 * views. Start and stop do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.ss.android.ugc.tiktok.lite.R;

public final class MultiGuestEndPageDelegate implements EndPageUiDelegate {
    public final LiveNewAudienceEndFragmentV2 fragment;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public MultiGuestEndPageDelegate(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2) {
        this.fragment = liveNewAudienceEndFragmentV2;
    }

    @Override
    public final boolean isSingleGuest() {
        return false;
    }

    @Override
    public final boolean isMultiGuest() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        // The layout resource here differs from the single-guest one and decides the multi-guest
        // page look.
        return R.layout.gfy;
    }

    @Override
    public final void onFragmentViewCreated() {
        Logger.info("LiveNewAudienceEndFragmentV2", "MultiGuestEndPageUiDelegate#onFragmentViewCreated");
        // View setup is left to the fragment; this delegate adds only the log line.
        this.fragment.initViews();
    }
}
