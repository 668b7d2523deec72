/*
 * Adds security headers to a request. The URL must contain one of three strings, and a shared
 * counter captures a stack trace once. The first value of each parameter is then sent with the
 * owner's native handle to one of two UserInfoCache.getInstance codes, chosen by URL prefix, and
 * the returned alternating key/value array becomes the result map.
 */
package app.battery;

import app.ui.SecurityListener;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public class SecurityCallback implements SecurityListener {
    public final SecurityHookInstaller owner;

    public SecurityCallback(SecurityHookInstaller owner) {
        this.owner = owner;
    }

    @Override
    public final java.util.Map<String, String> onCallToAddSecurityFactor(String url, java.util.Map<String, java.util.List<String>> params) {
        var result = new java.util.HashMap<String, String>();
        if (url != null) {
            var urlLower = url.toLowerCase();
            // If none of the three substrings is present, a RuntimeException is thrown. A null url
            // skips everything and returns an empty map.
            if (!urlLower.contains((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}))
                    && !urlLower.contains((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}))
                    && !urlLower.contains((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}))) {
                throw new RuntimeException((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}));
            }
            var recorder = ThrottleGuard.getInstance();
            synchronized (recorder) {
                // After more than 30 calls, capture the current stack once
                if (recorder.trace == null && recorder.count++ >= 30) {
                    // count++ runs after the test, so the 31st call sees 30 and fires. Once trace
                    // is set the check short-circuits and count stops growing.
                    recorder.count = 0;
                    recorder.trace = new Throwable();
                }
            }
            var kvPairs = new java.util.ArrayList<String>();
            for (var entry : params.entrySet()) {
                var key = entry.getKey();
                String val = null;
                if (entry.getValue() != null && entry.getValue().size() > 0) {
                    val = ListProtector.get(entry.getValue(), 0);
                }
                // Values are kept as given, not lowercased, and unlike the legacy path empty
                // strings are kept.
                if (key != null && val != null) {
                    kvPairs.add(key);
                    kvPairs.add(val);
                }
            }
            String[] resultPairs = null;
            if (urlLower.startsWith((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}))) {
                var filtered = kvPairs.toArray(new String[0]);
                resultPairs = (String[]) UserInfoCache.getInstance(0x3000001, 0, owner.nativeHandle, url, filtered);
            } else if (urlLower.startsWith((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}))) {
                kvPairs.add((String) UserInfoCache.getInstance(0x1000001, 0, 0L, "", new byte[] {}));
                kvPairs.add(url);
                var arg = kvPairs.toArray(new String[0]);
                resultPairs = (String[]) UserInfoCache.getInstance(0x6000001, 0, owner.nativeHandle, null, arg);
            }
            if (resultPairs != null) {
                var hashMap = new java.util.HashMap<String, String>();
                for (int i = 0; i < resultPairs.length; i += 2) {
                    hashMap.put(resultPairs[i], resultPairs[i + 1]);
                }
                return hashMap;
            }
        }
        return result;
    }
}
