/*
 * Long-press panel action that opens the TCM panel for the current video through ITcmService using
 * the clicked view's context. It does nothing when the service lookup returns null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CommercialTcmShareAction extends BaseShareItem {
    public CommercialTcmShareAction(LongPressPanel holder, FeedActionParams params) {
        super(holder, params);
    }

    @Override
    public final void onClick(View view) {
        ITcmService service = ServiceManager.get().getService(ITcmService.class);
        if (service != null) {
            service.openTcmPanel(view.getContext(), this.aweme);
        }
    }
}
