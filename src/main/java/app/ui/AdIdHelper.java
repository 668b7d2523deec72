/*
 * Returns the device advertising ID for the app context, or an empty string when none can be read.
 */
package app.ui;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdIdHelper {
    public static String getAdvertisingId() {
        try {
            AdvertisingIdClient.Info info = AdIdProvider.getAdvertisingInfo(AppContext.getContext());
            if (info != null) {
                String advertisingId = AdvertisingInfoAccessor.getAdvertisingId(info, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnupb+tR5LcXjP8vk4QjMthFDVkN/Nv0WS3N3A==", null));
                if (advertisingId != null) {
                    return advertisingId;
                }
            }
        } catch (Throwable th) {
            // Any Throwable from the lookup is reported and swallowed, so the caller gets ""
            // instead of an exception.
            ErrorReporter.report(th);
        }
        return "";
    }
}
