/*
 * Callback for a collect action that flips the collect state of the held aweme once the action
 * finishes. onDone sets the new status on the aweme, passes it to IAwemeService and announces it
 * through a VideoEvent and a CollectStatusEvent. Toasts appear only when the favorite service's
 * notice count is zero or less, and onError ignores failures.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class FavoriteActionCallback implements ViewModelCallback {
    public final CollectActionParams holder;

    public FavoriteActionCallback(CollectActionParams collectActionParams) {
        this.holder = collectActionParams;
    }

    @Override
    public final void onError(Exception e) {
    }

    @Override
    public final void showToast(String message) {
        if (message == null) {
            return;
        }
        // A positive notice count suppresses the toast; a null message is dropped before the
        // service is asked.
        if (ServiceManager.get().getService(IFavoriteService.class).getNoticeCount() <= 0) {
            ToastBuilder toastBuilder = new ToastBuilder(this.holder.context);
            toastBuilder.setText(message);
            toastBuilder.show();
        }
    }

    @Override
    public final void onDone() {
        String eventAid;
        // For example, a collected aweme moves to status 0 and returns before the preload step,
        // while an uncollected one moves to 1 and may then start preload task 6.
        if (AwemeExtKt.isCollected(this.holder.aweme)) {
            this.holder.aweme.setCollectStatus(0);
            ServiceManager.get().getService(IAwemeService.class).updateCollectStatus(0, this.holder.aweme.getAid());
            EventBusHelper.send(new VideoEvent(54, this.holder.aweme));
            String aid = this.holder.aweme.getAid();
            if (aid == null) {
                // CollectStatusEvent receives an empty string instead of a null aid.
                aid = "";
            }
            EventBusHelper.send(new CollectStatusEvent(aid, 0, false));
            return;
        }
        this.holder.aweme.setCollectStatus(1);
        ServiceManager.get().getService(IAwemeService.class).updateCollectStatus(1, this.holder.aweme.getAid());
        EventBusHelper.send(new VideoEvent(54, this.holder.aweme));
        String collectedAid = this.holder.aweme.getAid();
        if (collectedAid == null) {
            eventAid = "";
        } else {
            eventAid = collectedAid;
        }
        EventBusHelper.send(new CollectStatusEvent(eventAid, 1, false));
        // Preload runs only after a collect, never after an uncollect, and only when
        // PreloadEventFilter accepts the holder's enterFrom.
        if (PreloadEventFilter.shouldPreload(this.holder.enterFrom)) {
            PreloadTaskLauncher.getInstance().runTask(6);
        }
    }
}
