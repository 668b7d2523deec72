/*
 * Static entry points that look up INetworkStandardUIService from ServiceManager on every call and
 * ask it to show network tips. The tips are keyed either by feed type or by a message string,
 * together with the error and a status view.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService;

public final class NetworkTipsHelper {
    public static final NetworkTipsHelper INSTANCE = new NetworkTipsHelper();

    public static final void triggerTips(Activity activity, FeedType6 feedType, Exception error, StatusView4 statusView) {
        ServiceManager.get().getService(INetworkStandardUIService.class).triggerNetworkTips(activity, feedType, error, statusView);
    }

    public static final void triggerTipsForMessage(Activity activity, String message, Exception error, StatusView4 statusView) {
        ServiceManager.get().getService(INetworkStandardUIService.class).triggerNetworkTips(activity, message, error, statusView);
    }
}
