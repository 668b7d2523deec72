/*
 * Base for the webcast_i18n.lruCacheSet bridge method, typed on CacheSetParams and CacheSetResult.
 * It fixes the method's name and private access and leaves handle to subclasses such as
 * CartCacheSetMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CacheSetMethodBase
        extends BaseBridgeMethod6<CacheSetParams, CacheSetResult> {
    public static final Map<String, Object> TICKET_INFO = MapFactory.mapOf(
            new Pair<>("TicketID", "36160"));

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * getName returns this field, which holds the same string as the annotation.
     */
    @BridgeMethodInfo(name = "webcast_i18n.lruCacheSet")
    public final String name = "webcast_i18n.lruCacheSet";

    public final AccessLevel access;

    {
        // Assigned per instance, so getAccess always reports PRIVATE.
        access = AccessLevel.PRIVATE;
    }
}
