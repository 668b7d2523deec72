/*
 * Implements ICommerceService by forwarding both ad-URL calls to the IMainService that
 * pluggableSpi returns. The service is looked up again on each call instead of being kept in a
 * field. When the lookup yields null, each open call returns false instead of throwing. init is
 * empty, so no setup call is needed before use.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.main.service.ICommerceService;
import com.ss.android.ugc.aweme.services.IMainService;

/*
 * Provides implementation of {@link ICommerceService}
 * */
public final class CommerceServiceImpl2 implements ICommerceService {

    @Override // com.ss.android.ugc.aweme.main.service.ICommerceService
    public final boolean openAdOpenUrl(Context context, String str) {
        IMainService iMainService = PluggableExtentionKt.pluggableSpi(IMainService.class);
        // A missing service counts as the URL not being opened.
        if (iMainService == null) {
            return false;
        }
        return iMainService.openAdOpenUrl(context, str, false);
    }

    @Override // com.ss.android.ugc.aweme.main.service.ICommerceService
    public final boolean openAdWebUrl(Context context, String str, String str2) {
        IMainService iMainService = PluggableExtentionKt.pluggableSpi(IMainService.class);
        if (iMainService == null) {
            return false;
        }
        return iMainService.openAdWebUrl(context, str, str2);
    }

    @Override // com.ss.android.ugc.aweme.main.service.ICommerceService
    public final void init() {

    }
}
