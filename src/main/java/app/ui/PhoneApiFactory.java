/*
 * Builds a PhoneApi client for a base URL. The builder gets a risk-info interceptor, a
 * session-value interceptor and the common-parameter interceptor, then session-expiry and
 * network-monitor handlers, before the built client creates the API.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.phone.PhoneApi;
import com.ss.android.ugc.aweme.foundation.network.interceptor.CommonParamInterceptor;
import com.ss.android.ugc.aweme.foundation.network.interceptor.NetworkMonitorHandler;
import com.ss.android.ugc.aweme.foundation.network.interceptor.RiskInfoInterceptor;
import com.ss.android.ugc.aweme.foundation.network.interceptor.SessionExpiredHandler;
import com.ss.android.ugc.aweme.foundation.network.interceptor.SessionInterceptorForValue;

public final class PhoneApiFactory {
    public static final PhoneApiFactory INSTANCE = new PhoneApiFactory();

    /**
     * str is the base URL, str2 feeds the session interceptor, and str3 feeds both the risk-info
     * interceptor and the session-expiry handler.
     */
    public static PhoneApi createPhoneApi(String str, String str2, String str3) {
        NetworkRequestBuilder via = PipoServices.getSettingsService().createBuilder(str);
        via.addInterceptor(new RiskInfoInterceptor(str3));
        via.addInterceptor(new SessionInterceptorForValue(str2));
        via.addInterceptor(new CommonParamInterceptor());
        via.addHandler(new SessionExpiredHandler(str3));
        via.addHandler(new NetworkMonitorHandler());
        return via.build().create(PhoneApi.class);
    }
}
