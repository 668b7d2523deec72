/*
 * Builds and signs request headers. URL parameters or headers are flattened into an alternating
 * key/value string array and passed with the owner's native handle to UserInfoCache.getInstance,
 * and the returned alternating array is turned back into a map. A null result from that call
 * yields an empty map.
 */
package app.battery;

import app.ui.LegacyListener;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public class LegacySecurityCallback implements LegacyListener {
    public final LegacySecurityHookInstaller owner;

    public LegacySecurityCallback(LegacySecurityHookInstaller owner) {
        this.owner = owner;
    }

    @Override
    public final java.util.Map<String, String> buildSecurityHeaders(String url, java.util.Map<String, java.util.List<String>> params) {
        if (url == null || url.isEmpty()) {
            return new java.util.HashMap<>();
        }
        final var result = new java.util.HashMap<String, String>();
        final var list = new java.util.ArrayList<String>();
        list.add((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}));
        list.add(url);
        // params must be a TreeMap or the cast throws ClassCastException. Only the first value of
        // each list is used, lowercased, and entries with a null key or a null or empty value are
        // skipped. For example, {a=[X,Y], b=[]} adds only "a","x" after the leading string and
        // url.
        for (var m : ((TreeMap<String, java.util.List<String>>) params).entrySet()) {
            var mKey = m.getKey();
            String mStrVal = null;
            var mListVal = m.getValue();
            if (mListVal != null && mListVal.size() > 0) {
                mStrVal = ListProtector.get(mListVal, 0).toLowerCase();
            }
            if (mKey == null || mStrVal == null || mStrVal.equals("")) {
                continue;
            }
            list.add(mKey);
            list.add(mStrVal);
        }
        var arr = list.toArray(new String[0]);
        var resArr = (String[]) UserInfoCache.getInstance(0x6000001, 0, owner.nativeHandle, url, arr);
        String[] original = resArr;
        var valid = resArr != null;
        if (valid) {
            var array2 = new java.util.HashMap<String, String>();
            var b = original;
            int index = 0;
            // The returned array holds keys at even indexes and values at odd ones. A repeated key
            // keeps its last value.
            for (var b2 = b.length; index < b2; index += 2) {
                array2.put(original[index], original[index + 1]);
            }
            return array2;
        }
        return result;
    }

    @Override
    public final java.util.Map<String, String> signHeaders(java.util.Map<String, String> headers) {
        var array = new java.util.HashMap<String, String>();
        var array2 = new java.util.ArrayList<String>();
        // headers must be a LinkedHashMap. Values are lowercased and empty ones skipped, and the
        // call below passes an empty string in place of a URL.
        for (var iter2 : ((LinkedHashMap<String, String>) headers).entrySet()) {
            var key = iter2.getKey();
            var value = iter2.getValue().toLowerCase();
            if (key == null || value.equals("")) {
                continue;
            }
            array2.add(key);
            array2.add(value);
        }
        final var array3 = (String[]) UserInfoCache.getInstance(0x6000001, 0, owner.nativeHandle, "", array2.toArray(new String[0]));
        String[] original2 = array3;
        final var valid = array3 != null;
        var b = (!valid) ? array : new java.util.HashMap<String, String>();
        if (valid) {
            var index = 0;
            while (index < original2.length) {
                b.put(original2[index], original2[index + 1]);
                index += 2;
            }
        }
        return b;
    }
}
