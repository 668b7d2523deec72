/*
 * Fixes the clickSug bridge method's name and private access level, and binds its parameter and
 * result types for ClickSugMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ClickSugMethodBase extends BaseBridgeMethod2<ClickSugParams, ClickSugResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils4.mapOf(new Pair("TicketID", "33417"));
    /**
     * The annotation lists the three JSON keys that are read into ClickSugParams.
     */
    @BridgeMethodInfo(name = "clickSug", params = {"index", "text", "msgId"})
    public final String name = "clickSug";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
