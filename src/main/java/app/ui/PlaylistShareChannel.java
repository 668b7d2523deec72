/*
 * Share-panel item keyed play_list that starts the playlist flow for a video. enable requires the
 * video to be unrestricted, eligible, not blocked and without dark-post status 1. onShareStart
 * checks the same conditions again and shows a separate notice or toast for each one that fails.
 * When every check passes, it sends a VideoEvent carrying the rank and order strings to a weakly
 * held callback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public final class PlaylistShareChannel implements SharePanelItem {
    public final Aweme aweme;
    /**
     * Held weakly. If the callback has been collected by the time onShareStart runs, the event is
     * dropped without any message.
     */
    public final WeakReference<ActionCallback4<VideoEvent>> callbackRef;
    /**
     * order and rank are copied onto each VideoEvent that onShareStart sends.
     */
    public final String order;
    public final String rank;
    public static final int DEFAULT_INDEX = 0;

    public PlaylistShareChannel(Aweme aweme, String orderStr, String rankStr, ActionCallback4<VideoEvent> callback) {
        this.aweme = aweme;
        this.order = orderStr;
        this.rank = rankStr;
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage bsp) {
        ShareActions.handleShareCancel(context, bsp, this);
    }

    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage bsp) {

    }

    /**
     * A plain click does nothing; the work happens in onShareStart.
     */
    @Override
    public final void onItemClick(View view, BaseSharePackage bsp) {

    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage bsp) {
        ShareActions.handlePreview(this, view, bsp);
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage bsp) {
        ShareActions.handleShareClick(this, view, bsp);
    }

    @Override
    public final String key() {
        return "play_list";
    }

    @Override
    public final int compareWith(Orientation4 displayContext) {
        return ShareActions.compareWith(displayContext);
    }

    @Override
    public final boolean enable() {
        // All must hold: not restricted, eligible, not blocked, and either no commerce auth info
        // or a dark-post status other than 1. For example, dark-post status 1 disables the item
        // even when every other check passes.
        if (!AwemeFilter3.INSTANCE.isPlaylistRestricted(aweme) && AwemeFilter3.INSTANCE.isPlaylistEligible(aweme)) {
            if (!aweme.getPlaylistBlocked()) {
                AwemeCommerceStruct commerceVideoAuthInfo = aweme.getCommerceVideoAuthInfo();
                return commerceVideoAuthInfo == null || commerceVideoAuthInfo.getDarkPostStatus() != 1;
            }
        }
        return false;
    }

    @Override
    public final int getLabelRes() {
        // Returns 1 when enable is false, and 0 otherwise.
        return !enable() ? 1 : 0;
    }

    @Override
    public final void bindLabel(TextView view) {
        ShareActions.bindLabel(this, view);
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage bsp) {
        // The checks run in a different order from enable: blocked first, then dark-post status 1,
        // then restriction, then eligibility. A video that fails several checks shows only the
        // first matching message.
        if (aweme.getPlaylistBlocked()) {
            ServiceManager.get().getService(IMixFeedService.class).showPlaylistBlockedNotice(context);
        } else {
            AwemeCommerceStruct commerceVideoAuthInfo = aweme.getCommerceVideoAuthInfo();
            if (commerceVideoAuthInfo != null && commerceVideoAuthInfo.getDarkPostStatus() == 1) {
                ToastBuilder2 tuxToast = new ToastBuilder2(context);
                tuxToast.setTextRes(R.string.g55);
                tuxToast.show();
            } else if (AwemeFilter3.INSTANCE.isPlaylistRestricted(aweme)) {
                Activity activityFromContext = TuxDialogHelper.findActivity(context);
                // The restriction toast needs an Activity. If none can be found from the context,
                // an IllegalArgumentException is thrown instead.
                if (activityFromContext == null) {
                    "Required value was null.".toString();
                    throw new IllegalArgumentException("Required value was null.");
                }
                ToastBuilder6 tuxToast2 = new ToastBuilder6(activityFromContext);
                tuxToast2.setTextRes(R.string.t89);
                tuxToast2.show();
            } else if (!AwemeFilter3.INSTANCE.isPlaylistEligible(aweme)) {
                ToastBuilder2 tuxToast3 = new ToastBuilder2(context);
                tuxToast3.setTextRes(R.string.u3q);
                tuxToast3.show();
            } else {
                // Event code 56 is sent when the mix service reports an existing playlist, and 55
                // otherwise. Both carry the rank and order given to the constructor.
                if (ServiceManager.get().getService(IMixFeedService.class).hasPlaylist(aweme)) {
                    VideoEvent videoEvent = new VideoEvent(56, aweme);
                    videoEvent.rank = rank;
                    videoEvent.order = order;
                    ActionCallback4<VideoEvent> callback = callbackRef.get();
                    if (callback != null) {
                        callback.onAction(videoEvent);
                    }
                } else {
                    VideoEvent videoEvent2 = new VideoEvent(55, aweme);
                    videoEvent2.rank = rank;
                    videoEvent2.order = order;
                    ActionCallback4<VideoEvent> callback2 = callbackRef.get();
                    if (callback2 != null) {
                        callback2.onAction(videoEvent2);
                    }
                }
            }
        }
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final void bindIcon(ImageView image, View view, int channelStatus) {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final int getSelectedIconRes() {
        return R.raw.icon_playlist_fill;
    }

    @Override
    public final int getSortWeight() {
        // Returns r50 only when the video has a playlist and is eligible, and cfb otherwise. For
        // example, a playlist on an ineligible video still yields cfb.
        return ServiceManager.get().getService(IMixFeedService.class).hasPlaylist(aweme) ? AwemeFilter3.INSTANCE.isPlaylistEligible(aweme) ? R.string.r50 : R.string.cfb : R.string.cfb;
    }

    @Override
    public final boolean isEnabledForShare() {
        // Unlike enable, this always reports false.
        return false;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final int getTitleRes() {
        // The title icon comes from PlaylistIconResolver, so it switches to the filled icon under
        // the same condition that selects r50 in getSortWeight.
        return PlaylistIconResolver.resolveIconResId(aweme);
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isRecommended() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 100;
    }
}
