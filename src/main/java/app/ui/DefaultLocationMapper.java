/*
 * Error fallback for the default-location lookup: logs the Throwable under the wallet exchange
 * event name, then returns a successful result that wraps locally built DefaultLocationData.
 */
package app.ui;

import com.bytedance.android.live.wallet.data.model.exchange.DefaultLocationData;
import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultLocationMapper<T, R> implements ResultMapper4 {
    public static final String EVENT_GET_DEFAULT_LOCATION_INFO_FAILED = "ttlive_wallet_exchange_get_default_location";

    public static final DefaultLocationMapper INSTANCE = new DefaultLocationMapper<>();

    @Override
    public final Object apply(Object it) {
        Analytics5.logError(EVENT_GET_DEFAULT_LOCATION_INFO_FAILED, (Throwable) it);
        DefaultLocationData defaultLocationData = new DefaultLocationData();
        // isFallback set to true marks this data as built here rather than received from the
        // server; its display text comes from a string resource.
        defaultLocationData.isFallback = true;
        defaultLocationData.displayText = LazilyKt.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.q0b);
        return ApiCall2.fromValue(defaultLocationData);
    }
}
