/*
 * Base for the bridge method named x.reportALog, which takes ReportLogParams3 and returns
 * ReportLogResult. It fixes the name and sets PROTECT access in the constructor, and the subclass
 * handles the call.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ReportLogMethodBase extends BaseBridgeMethod6<ReportLogParams3, ReportLogResult> {
    public static final Map<String, Object> ticketInfo = MapBuilders.mapOf(new Pair<>("TicketID", "36637"));
    @BridgeMethodInfo(
            name = "x.reportALog",
            results = {""},
            params = {"level", "message", "tag", "codePosition"}
    )
    public final String name = "x.reportALog";
    /**
     * Assigned once in the constructor and returned by getAccess.
     */
    public final AccessLevel access;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public ReportLogMethodBase() {
        this.access = AccessLevel.PROTECT;
    }
}
