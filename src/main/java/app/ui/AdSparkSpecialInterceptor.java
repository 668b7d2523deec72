/*
 * Replaces a request's headers with those built by AdWebSpecialService from the URL, the current
 * headers and the AdWebModel found in the hybrid context, then returns the same object.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;
import com.ss.android.ugc.aweme.web.business.special.AdWebSpecialService;

public final class AdSparkSpecialInterceptor implements SpecialInterceptor {

    public final AdSparkHybridContext context;

    public AdSparkSpecialInterceptor(AdSparkHybridContext context) {
        this.context = context;
    }

    @Override
    public final UrlAndHeaders applySpecial(UrlAndHeaders urlAndHeaders) {
        // The hybrid context is used through its ServiceContainer type to look up the model.
        ServiceContainer service = this.context;
        urlAndHeaders.url = urlAndHeaders.url;
        urlAndHeaders.headers = AdWebSpecialService.getInstance().buildHeaders(urlAndHeaders.url,
                urlAndHeaders.headers, service.getService(AdWebModel.class));
        return urlAndHeaders;
    }
}
