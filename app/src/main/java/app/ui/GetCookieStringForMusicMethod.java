/*
 * Declares the bridge method "getCookieStringForMusic", which takes "url" and returns "cookie".
 * GetCookieStringForMusicHandler extends this class and supplies handle, while this class fixes
 * the name returned by getName and the PRIVATE level returned by getAccess.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GetCookieStringForMusicMethod extends BaseBridgeMethod<GetCookieStringForMusicParams, GetCookieStringForMusicResult> {
    @BridgeMethodInfo(name = "getCookieStringForMusic", params = {"url"}, results = {"cookie"})
    public final String name = "getCookieStringForMusic";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = MapsKt.mapOf(new Pair<>("TicketID", "38667"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
