/*
 * A cleanup action that runs the static CommonLocalNotifyService.cleanup.
 */
package app.ui;

import com.ss.android.ugc.localnotify.CommonLocalNotifyService;

public final class CommonLocalNotifyDelegate
implements CleanupAction {
    public final CommonLocalNotifyService service;

    public CommonLocalNotifyDelegate(CommonLocalNotifyService commonLocalNotifyService) {
        this.service = commonLocalNotifyService;
    }

    @Override
    public final void execute() {
        Object object = this.service;
        // getClass throws NullPointerException when the stored service is null, so cleanup runs
        // only when a service was given.
        object.getClass();
        CommonLocalNotifyService.cleanup();
    }
}
