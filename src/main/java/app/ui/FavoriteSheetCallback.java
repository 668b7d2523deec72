/*
 * Callback for the favorite notice sheet that flips the collect state of the fragment's aweme when
 * an action finishes. It passes the new status to IAwemeService and posts a VideoEvent and a
 * CollectStatusEvent. Toasts go to the current activity, and errors are ignored.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.favorites.ui.FavoriteNoticeSheetFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class FavoriteSheetCallback implements ViewModelCallback {
    public final FavoriteNoticeSheetFragment fragment;

    public FavoriteSheetCallback(FavoriteNoticeSheetFragment favoriteNoticeSheetFragment) {
        this.fragment = favoriteNoticeSheetFragment;
    }

    @Override
    public final void onError(Exception e) {
    }

    @Override
    public final void showToast(String message) {
        Activity currentActivity;
        if (message == null) {
            return;
        }
        // The toast needs a notice count of zero or less and a current activity; if either check
        // fails, the message is dropped silently.
        if (ServiceManager.get().getService(IFavoriteService.class).getNoticeCount() <= 0 && (currentActivity = ActivityProvider.getCurrentActivity()) != null) {
            ToastBuilder toastBuilder = new ToastBuilder(currentActivity);
            toastBuilder.setText(message);
            toastBuilder.show();
        }
    }

    @Override
    public final void onDone() {
        String eventAid;
        // While the fragment is busy, or when it holds no aweme, onDone changes nothing.
        if (!this.fragment.busy) {
            Aweme aweme = this.fragment.aweme;
            if (aweme != null) {
                // A collected aweme becomes 0 and returns early; an uncollected one becomes 1 and
                // may then launch preload task 6 when enterFrom passes PreloadEventFilter.
                if (AwemeExtKt.isCollected(aweme)) {
                    aweme.setCollectStatus(0);
                    ServiceManager.get().getService(IAwemeService.class).updateCollectStatus(0, aweme.getAid());
                    // The event reads fragment.aweme again instead of using the local copy; both
                    // refer to the same object unless the field changes in between.
                    EventBusHelper.send(new VideoEvent(54, this.fragment.aweme));
                    String aid = aweme.getAid();
                    if (aid == null) {
                        // A null aid is sent as an empty string, so CollectStatusEvent never
                        // receives null.
                        aid = "";
                    }
                    EventBusHelper.send(new CollectStatusEvent(aid, 0, false));
                    return;
                }
                aweme.setCollectStatus(1);
                ServiceManager.get().getService(IAwemeService.class).updateCollectStatus(1, aweme.getAid());
                EventBusHelper.send(new VideoEvent(54, this.fragment.aweme));
                String collectedAid = aweme.getAid();
                if (collectedAid == null) {
                    eventAid = "";
                } else {
                    eventAid = collectedAid;
                }
                EventBusHelper.send(new CollectStatusEvent(eventAid, 1, false));
                if (PreloadEventFilter.shouldPreload(this.fragment.enterFrom)) {
                    PreloadTaskLauncher.getInstance().runTask(6);
                }
            }
        }
    }
}
