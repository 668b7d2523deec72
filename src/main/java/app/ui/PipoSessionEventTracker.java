/*
 * Sends an event carrying the caller's parameters plus merchant_id and merchant_user_id from the
 * session stored under the given token.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PipoSessionEventTracker {
    public static final int DEFAULT_VALUE = 0;

    public static void trackPipoEvent(String str, String str2, Map map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        HashMap hashMap = new LinkedHashMap();
        PipoSessionHelper.INSTANCE.getClass();
        DraftEntry session = PipoSessionHelper.getSession(str);
        if (session != null) {
            hashMap.put("merchant_id", session.merchantInfo.merchantId);
            hashMap.put("merchant_user_id", session.merchantInfo.merchantUserId);
        }
        // Session values are added last, so they replace caller keys with the same name. With no
        // session, only the caller's parameters are sent.
        linkedHashMap.putAll(hashMap);
        BnplEventLogger.INSTANCE.getClass();
        BnplEventLogger.trackEvent(str2, linkedHashMap);
    }
}
