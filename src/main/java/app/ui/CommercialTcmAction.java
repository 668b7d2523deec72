/*
 * Long-press panel action that opens insights for the panel's video through ITcmService using the
 * application context. It does nothing when the service lookup returns null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CommercialTcmAction extends BaseShareItem {
    public CommercialTcmAction(LongPressPanel holder, FeedActionParams params) {
        super(holder, params);
    }

    @Override
    public final void onClick(View view) {
        ITcmService service = ServiceManager.get().getService(ITcmService.class);
        if (service != null) {
            service.openInsights(AppContextHolder.getContext(), this.aweme);
        }
    }
}
