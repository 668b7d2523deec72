/*
 * showPopup requests the user-perception popup path from the host given by
 * UserPerceptionApiManager, subscribing on the IO scheduler and observing on the main scheduler,
 * with two shared consumers handling the outcomes.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.perception.UserPerceptionApiManager;

public final class PerceptionPopupManager {

    public static void showPopup() {
        UserPerceptionApiManager.INSTANCE.getClass();

        RequestHelper.get(UserPerceptionApiManager.hostProvider.getHost(), "tiktok/v1/user_perception/popup/", null)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                        PerceptionPopupConsumer.INSTANCE,
                        PerceptionPopupResultConsumer.INSTANCE
                );
    }
}
