/*
 * Decides whether a url and namespace fall under a JS injection blacklist. isBlocked returns true
 * at the first item that matches, and returns false when the list is null or no item matches.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.jsinjection.settings.BlackItem;
import com.bytedance.pumbaa.hybrid.governance.jsinjection.settings.JsInjectionBlackListConfig;

import java.util.List;

import kotlin.text.a0;

public final class JsInjectionBlackListChecker {
    public static final JsInjectionBlackListConfig blackListConfig = new JsInjectionBlackListConfig(null);

    public static boolean isBlocked(JsInjectionBlackListConfig config, String url, String namespace) {
        List<BlackItem> blackList = config.blackList;
        if (blackList == null) {
            return false;
        }
        for (BlackItem item : blackList) {
            if (item.url == null || item.url.length() == 0) {
                // Items without a url only block the names they list
                List<String> names = item.names;
                if (names != null && !names.isEmpty()) {
                    // A null or empty namespace never matches these items.
                    if (namespace != null && namespace.length() != 0 && item.names.contains(namespace)) {
                        return true;
                    }
                }
            } else if (a0.LJJIIJZLJL(url, item.url, true)) {
                // Once a0.LJJIIJZLJL accepts the url against item.url, an item with no names
                // blocks any namespace, while an item with names blocks only the namespaces it
                // lists; for example, names [x] blocks x but not y.
                List<String> names2 = item.names;
                if (names2 == null || names2.isEmpty()) {
                    return true;
                }
                if (namespace != null && namespace.length() != 0 && item.names.contains(namespace)) {
                    return true;
                }
            }
        }
        return false;
    }
}
