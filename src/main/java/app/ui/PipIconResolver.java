/*
 * Chooses the picture-in-picture icon from the window's current visibility, which is read fresh on
 * each call. One icon is returned while the window is showing and the other when it is not.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService;
import com.ss.android.ugc.tiktok.lite.R;

public final class PipIconResolver {
    public static int getIconRes() {
        IPipFeedService service = ServiceManager.get().getService(IPipFeedService.class);
        if (service.isPipShowing()) {
            return R.raw.icon_rectangle_rectangle_1_ltr;
        }
        return R.raw.icon_rectangle_rectangle_ltr;
    }
}
