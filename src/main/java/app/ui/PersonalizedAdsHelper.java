/*
 * Starts the personalized-ads check: AdvertisingIdCallable runs in the background, then
 * GooglePlayAdSettingsContinuation handles its Boolean on TaskExecutor9's callback executor and
 * informs the given listener.
 */
package app.ui;

import android.content.Context;

public final class PersonalizedAdsHelper {
    public static long lastFetchTime;
    public static final PersonalizedAdsHelper INSTANCE = new PersonalizedAdsHelper();

    public static void fetchPersonalizedAdSettings(Context context, AdPersonalizationListener callback) {
        TaskExecutor9.callInBackground(new AdvertisingIdCallable<>(context)).continueWith(new GooglePlayAdSettingsContinuation<>(callback), TaskExecutor9.CALLBACK_EXECUTOR, null);
    }
}
