/*
 * Abstract bridge method fixed to the name "minis.openBalance" with public access, taking a
 * TypeParamModel and producing an OpenBalanceResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenBalanceMethodBase extends BaseBridgeMethod6<TypeParamModel, OpenBalanceResult> {

    /**
     * The annotation lists the one input key and the four result keys that OpenBalanceResult maps.
     */
    @BridgeMethodAnnotation(name = "minis.openBalance", params = "type", results = {"is_success", "error_code", "error_msg",
            "sub_error_code"})
    public final String name = "minis.openBalance";
    public final AccessLevel accessLevel = AccessLevel.PUBLIC;
    public static final Map<String, Object> ticketMap = MapHelper.mapOf(new Pair<>("TicketID", "37235"));

    @Override
    public final AccessLevel getAccess() {
        return accessLevel;
    }

    @Override
    public final String getName() {
        return name;
    }
}
