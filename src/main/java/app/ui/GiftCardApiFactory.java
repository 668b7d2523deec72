/*
 * Builds a GiftCardApi client for a base URL: a builder from the settings service gets the
 * common-parameter interceptor, then session-expiry and network-monitor handlers, and the built
 * client creates the API interface.
 */
package app.ui;

import com.ss.android.ugc.aweme.foundation.network.interceptor.CommonParamInterceptor;
import com.ss.android.ugc.aweme.foundation.network.interceptor.NetworkMonitorHandler;
import com.ss.android.ugc.aweme.foundation.network.interceptor.SessionExpiredHandler;
import com.ss.android.ugc.aweme.giftcard.network.GiftCardApi;

public final class GiftCardApiFactory {
    public static final GiftCardApiFactory INSTANCE = new GiftCardApiFactory();

    public static GiftCardApi createGiftCardApi(String url) {
        NetworkRequestBuilder via = PipoServices.getSettingsService().createBuilder(url);
        via.addInterceptor(new CommonParamInterceptor());
        // Unlike the phone and PIN factories, the session-expiry handler here is given an empty
        // string.
        via.addHandler(new SessionExpiredHandler(""));
        via.addHandler(new NetworkMonitorHandler());
        return via.build().create(GiftCardApi.class);
    }
}
