/*
 * Declares the bridge method minis.onFeedSidebarLynxRuntimeReady with PRIVATE access, no inputs
 * and a single dataJson result; DataReadyHandler supplies handle. getAccess and getName return the
 * final fields, so both stay fixed for each instance.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class DataReadyMethodBase extends BaseBridgeMethod6<DataReadyParams, DataJsonResult> {
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethod(
            name = "minis.onFeedSidebarLynxRuntimeReady",
            params = {""},
            results = {"dataJson"}
    )
    public final String name = "minis.onFeedSidebarLynxRuntimeReady";
    public static final Map<String, Object> extraParams = MapFactory.mapOf(new Pair("TicketID", "39505"));

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
