/*
 * Like the spark interceptor, but the AdWebModel comes from the PendingViewHolder's service
 * container; the passed object is changed in place and returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.web.business.special.AdWebSpecialService;

public final class AdWebSpecialInterceptor implements SpecialInterceptor {

    public final PendingViewHolder service;

    public AdWebSpecialInterceptor(PendingViewHolder service) {
        this.service = service;
    }

    @Override
    public final UrlAndHeaders applySpecial(UrlAndHeaders param) {
        PendingViewHolder service = this.service;
        param.url = param.url;
        param.headers = AdWebSpecialService.getInstance().buildHeaders(param.url,
                param.headers, service.serviceContainer.getService(AdWebModel.class));
        return param;
    }
}
