/*
 * Keeps a process-wide map from String keys to payment ids in one static ConcurrentHashMap, and
 * offers a lookup that finds the id of a matching payment method in a list. put ignores null or
 * empty keys and values. getPaymentId returns null for a null or empty key, or for a key that is
 * not present. clearCache empties the map for every caller at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentIdCache {
    /**
     * Shared by all threads; put's checks keep null and empty strings out of it.
     */
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static void clearCache() {
        cache.clear();
    }

    public static String getPaymentId(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        ConcurrentHashMap<String, String> concurrentHashMap = cache;
        if (concurrentHashMap.containsKey(str)) {
            return concurrentHashMap.get(str);
        }
        return null;
    }

    public static void put(String str, String str2) {
        if (str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
            cache.put(str, str2);
        }
    }

    /**
     * Returns null when paymentInfo, its paymentMethod or the list is null, or when no entry
     * matches. Entries are cast to PaymentMethod, so the list must hold only that type.
     */
    public static String findPaymentId(PaymentInfo paymentInfo, List list) {
        Object obj;
        PaymentMethod paymentMethod;
        String str = null;
        if (paymentInfo == null || (paymentMethod = paymentInfo.paymentMethod) == null || list == null) {
            return null;
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            PaymentMethod paymentMethod2 = (PaymentMethod) obj;
            // Stops at the first entry that either matches or contains the wanted method as a
            // sub-method. For the list [A, B] where only B contains it, B is chosen.
            if (PaymentMethodMatcher.matches(paymentMethod2, paymentMethod) || paymentMethod2.containsSubMethod(paymentMethod)) {
                break;
            }
        }
        PaymentMethod paymentMethod3 = (PaymentMethod) obj;
        String str2 = paymentMethod3 != null ? paymentMethod3.id : null;
        // A matched method with a null id also yields null.
        if (str2 != null) {
            str = str2;
        }
        return str;
    }
}
