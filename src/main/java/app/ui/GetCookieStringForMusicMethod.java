package app.ui;

import java.util.Map;

import X._0Nkk;
import kotlin.Pair;

public abstract class GetCookieStringForMusicMethod extends BaseBridgeMethod2<GetCookieStringForMusicParams, GetCookieStringForMusicResult> {
    @BridgeMethod(name = "getCookieStringForMusic", params = {"url"}, results = {"cookie"})
    public final String name = "getCookieStringForMusic";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = _0Nkk.LIZJ(new Pair<>("TicketID", "38667"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
