/*
 * Starts a fetch of live-notification state for an id, on the IO scheduler, and delivers the
 * results on the main thread.
 */
package app.ui;

import Y.DispatchingConsumer5;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveNotificationLoader {
    public static void loadNotification(LiveNotificationCallback liveNotificationCallback, String str) {
        // A null or empty id returns at once, so nothing is fetched.
        if (str == null || str.length() == 0) {
            return;
        }
        Observable4 observable = ServiceManager.get().getService(ILiveOuterService.class).getLiveService().getNotificationService().fetchNotificationState(str);
        // When the service returns no observable, nothing is subscribed. Otherwise success goes to
        // DispatchingConsumer5 and errors go to ObserveChangeOptionsConsumer, which only traces.
        // The resulting disposable is handed to the callback's subscribe.
        if (observable != null) {
            liveNotificationCallback.subscribe((Disposable8) observable.subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).subscribe(new DispatchingConsumer5(liveNotificationCallback, 24), ObserveChangeOptionsConsumer.INSTANCE));
        }
    }
}
