/*
 * Maps each non-null configured short link to what WebLinkService resolves for it with an empty
 * map. A null list is skipped and a duplicate link is overwritten. A null resolve result makes
 * ConcurrentHashMap throw NullPointerException.
 */
package app.ui;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class LynxShortLinkCache {
    public static final ConcurrentHashMap<String, String> linkCache = new ConcurrentHashMap<>();

    public static void preloadLinks() {
        List<String> links = BulletinShortLinkConfig.shortLinkListItem.lynxShortLinkList;
        if (links != null) {
            for (String link : links) {
                if (link != null) {
                    linkCache.put(link, WebLinkService.instance.resolve(link, MapFactory.emptyMap()));
                }
            }
        }
    }
}
