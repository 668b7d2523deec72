/*
 * Provides a singleton ICaptionSheetService that resolves its delegate once, at construction, and
 * forwards every sheet call to it unchanged. Resolution asks ServiceRegistry2 for a registered
 * implementation first; if none comes back it uses a CaptionSheetServiceImpl cached in a static
 * field of ServiceRegistry2, creating it on first need.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.service.CaptionSheetServiceImpl;
import com.ss.android.ugc.aweme.service.ICaptionSheetService;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import java.util.List;

public final class CaptionSheetServiceProxy implements ICaptionSheetService {
    /**
     * Fixed for the proxy's lifetime, so a service registered after INSTANCE is built is not
     * picked up.
     */
    public final ICaptionSheetService delegate;
    public static final CaptionSheetServiceProxy INSTANCE = new CaptionSheetServiceProxy();

    public CaptionSheetServiceProxy() {
        Object obj;
        Object service = ServiceRegistry2.getService(ICaptionSheetService.class, false);
        if (service != null) {
            obj = service;
        } else {
            // Fall back to a lazily created default implementation.
            if (ServiceRegistry2.captionSheetServiceImpl == null) {
                // Double-checked locking on the interface class: the outer check skips the lock
                // once the instance exists, and the inner check stops two threads that both saw
                // null from each creating an instance.
                synchronized (ICaptionSheetService.class) {
                    if (ServiceRegistry2.captionSheetServiceImpl == null) {
                        ServiceRegistry2.captionSheetServiceImpl = new CaptionSheetServiceImpl();
                    }
                }
            }
            obj = ServiceRegistry2.captionSheetServiceImpl;
        }
        this.delegate = (ICaptionSheetService) obj;
    }

    @Override
    public final void showCaptionSheet(PanelType10 panelType, LoadingStateController loadingStateController) {
        this.delegate.showCaptionSheet(panelType, loadingStateController);
    }

    @Override
    public final void showPushSheet(Aweme aweme, Context context, PushSettings pushSettings, HostActivity activity, String str, String str2) {
        this.delegate.showPushSheet(aweme, context, pushSettings, activity, str, str2);
    }

    @Override
    public final void showListSheet(Aweme aweme, Context context, List contentList, HostActivity activity, String menuId) {
        this.delegate.showListSheet(aweme, context, contentList, activity, menuId);
    }
}
