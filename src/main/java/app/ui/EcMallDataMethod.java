/*
 * Base for the bridge method through which mall data reaches native code. It fixes the bridge name
 * and a private access level, and it declares four optional parameter keys that are read through
 * the MallTopBarParams model. Subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcMallDataMethod extends BaseBridgeMethod6<MallTopBarParams, Object> {

    public static final Map<String, Object> DEFAULT_PARAMS = CollectionMaps.mapOf(
            new Pair<>("TicketID", "32747")
    );

    @BridgeMethodInfo(name = "ec_mall_data_for_native", params = {
            "mallCartCard",
            "topBarContentStyle",
            "homepageRefreshEnd",
            "topTabCartTooltipData"
    })
    public final String name = "ec_mall_data_for_native";

    /**
     * getAccess returns this value, so callers see the method as private on the bridge.
     */
    public final AccessLevel accessLevel = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return accessLevel;
    }

    @Override
    public final String getName() {
        return name;
    }
}
