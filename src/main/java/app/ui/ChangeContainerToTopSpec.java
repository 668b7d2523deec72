/*
 * Fixes the bridge name changeContainerToTop and private access for handlers such as
 * ChangeContainerToTopHandler, and carries a static map of default params.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Bridge spec for the changeContainerToTop method.
 */
public abstract class ChangeContainerToTopSpec extends BaseBridgeMethod6<ChangeContainerToTopParam, Object> {

    /**
     * Built once when the class loads; it holds a single entry.
     */
    public static final Map<String, Object> DEFAULT_PARAMS = MapHelpers.mapOf(new Pair<>("TicketID", "23162"));

    /**
     * The annotation declares stayTime as the param key and didOnTop as the result key; getName
     * returns this same string.
     */
    @BridgeMethod(
            name = "changeContainerToTop",
            params = "stayTime",
            results = "didOnTop"
    )
    public final String name = "changeContainerToTop";
    public final BridgeAccess access = BridgeAccess.PRIVATE;

    @Override
    public final BridgeAccess getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
