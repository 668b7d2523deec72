package app.ui;

import X._0Nkk;

import java.util.Map;

import kotlin.Pair;

public abstract class IgnoreNativeBtmRecordMethod extends BaseBridgeMethod6<IgnoreNativeBtmRecordParams, Object> {

    public final static Map<String, Object> ticketIds = _0Nkk.LIZJ(
        new Pair<>("TicketID", "21550")
    );

    /**
     * Declares no results, and its params list holds only an empty string;
     * IgnoreNativeBtmRecordParams has no fields.
     */
    @BridgeMethodDef(
        name = "ignoreNativeBtmRecord",
        params = {""}
    )

    public final String name = "ignoreNativeBtmRecord";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
