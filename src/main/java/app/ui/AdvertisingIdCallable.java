/*
 * Background task that reads the device's advertising-ID info and returns its LIZIZ flag as a
 * Boolean, inside a trace section. PersonalizedAdsHelper runs it off the calling thread and feeds
 * the result to GooglePlayAdSettingsContinuation.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

public final class AdvertisingIdCallable<V>
implements Callable {
    public final Context context;

    @Override
    public final Object call() {
        TraceLogger.begin("PersonalizationAdPrompt@39a8.getGooglePlayAdSettings$1");
        boolean advertisingIdOptOut;
        // Any exception from the lookup and a null info both fall back to false, so call returns a
        // non-null Boolean that the continuation can unbox.
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdIdProvider.getAdvertisingIdInfo(this.context);
            advertisingIdOptOut = advertisingIdInfo != null ? advertisingIdInfo.LIZIZ : false;
        } catch (Exception ex) {
            advertisingIdOptOut = false;
        }
        Boolean result = advertisingIdOptOut;
        TraceLogger.end("PersonalizationAdPrompt@39a8.getGooglePlayAdSettings$1");
        return result;
    }

    public AdvertisingIdCallable(Context context) {
        this.context = context;
    }
}
