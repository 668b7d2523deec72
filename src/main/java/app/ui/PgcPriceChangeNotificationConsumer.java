/*
 * Handles a launch-notification response. When the response holds a non-empty price-change list
 * and a context is present, it records the current time in priceChangeTimeSetting, then passes the
 * list to the host subscription service's X20. TraceLogger begin and end, with one label, enclose
 * the body.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import java.util.List;

import webcast.api.sub.APPBAppLaunchNotificationResponse;

public final class PgcPriceChangeNotificationConsumer<T> implements Consumer2 {
    public final Context context;

    public PgcPriceChangeNotificationConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveSdkSubscriptionOtherService@c1ad.subscriptionCreatorSpecificSkuNotificationPgc$d$1");
        // The argument must be a BaseResponse whose data is
        // APPBAppLaunchNotificationResponse.Data; any other type throws ClassCastException.
        BaseResponse baseResponse = (BaseResponse) obj;
        APPBAppLaunchNotificationResponse.Data data = (APPBAppLaunchNotificationResponse.Data) baseResponse.data;
        if (data != null) {
            List<SubscribingInfo> list = data.priceChangeNotificationList;
            // Null data, a null or empty list, or a null context all skip straight to the trace
            // end, with no side effects.
            if (list != null && list.size() > 0) {
                Context context = this.context;
                if (context != null) {
                    // The time is saved before the host call, so it is recorded even if that call
                    // throws.
                    SettingsHolder4.priceChangeTimeSetting.setValue(Long.valueOf(System.currentTimeMillis()));
                    ServiceLocator26.get(IHostSubscription.class).X20(context, list);
                }
            }
        }
        TraceLogger.end("LiveSdkSubscriptionOtherService@c1ad.subscriptionCreatorSpecificSkuNotificationPgc$d$1");
    }
}
