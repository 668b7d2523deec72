/*
 * Long-press panel item that routes the playlist action for the current video. A blocked video
 * shows the mix service's notice. An eligible video posts PostModeAwemeUpdateEvent if the mix
 * service reports a playlist, or PostModeAwemeEvent if not, both tagged with the panel's page
 * name. Any other video shows a toast.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;
import com.ss.android.ugc.tiktok.lite.R;

public final class MixPlaylistClickAction extends BaseShareItem {
    public final LongPressPanel channelInfo;

    public MixPlaylistClickAction(LongPressPanel panel, FeedActionParams viewModel) {
        super(panel, viewModel);
        this.channelInfo = panel;
    }

    @Override
    public final void onClick(View view) {
        // With no current video, the click is ignored.
        if (this.currentAweme == null) {
            return;
        }
        // The blocked check comes first, so a blocked video gets the notice even if it is also
        // eligible.
        if (this.currentAweme.getPlaylistBlocked()) {
            ServiceManager.get().getService(IMixFeedService.class).showPlaylistBlockedNotice(view.getContext());
        } else if (AwemeFilter3.INSTANCE.isPlaylistEligible(this.currentAweme)) {
            if (ServiceManager.get().getService(IMixFeedService.class).hasPlaylist(this.currentAweme)) {
                EventBus2.post(new PostModeAwemeUpdateEvent(this.currentAweme, this.channelInfo.pageName));
            } else {
                EventBus2.post(new PostModeAwemeEvent(this.currentAweme, this.channelInfo.pageName));
            }
        } else {
            ToastBuilder2 filter = new ToastBuilder2(view.getContext());
            filter.setTextRes(R.string.u3q);
            filter.show();
        }
    }
}
