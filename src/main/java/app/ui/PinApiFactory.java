/*
 * Builds a PinApi client with session-value and common-parameter interceptors and a session-expiry
 * handler; unlike PhoneApiFactory, it adds no network-monitor handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.component.verify.PinApi;
import com.ss.android.ugc.aweme.foundation.network.interceptor.CommonParamInterceptor;
import com.ss.android.ugc.aweme.foundation.network.interceptor.SessionExpiredHandler;
import com.ss.android.ugc.aweme.foundation.network.interceptor.SessionInterceptorForValue;

public final class PinApiFactory {
    public static final PinApiFactory INSTANCE = new PinApiFactory();

    public static PinApi createPinApi(String str, String str2, String str3) {
        // An empty URL returns null without building anything, so callers must handle a null API;
        // a null URL throws NullPointerException here.
        if (str.length() == 0) {
            return null;
        }
        NetworkRequestBuilder via = PipoServices.getSettingsService().createBuilder(str);
        via.addInterceptor(new SessionInterceptorForValue(str2));
        via.addInterceptor(new CommonParamInterceptor());
        via.addHandler(new SessionExpiredHandler(str3));
        return via.build().create(PinApi.class);
    }
}
