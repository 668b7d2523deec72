/*
 * Base for the x.canIUse bridge method. It fixes the method's name and PROTECT access level as
 * final fields, and it annotates the name so its params and results can be read reflectively.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CanIUseBase extends CaijingPredictHook<CanIUseParamModel, CanIUseResultModel> {

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "35580"));

    /**
     * CanIUseHandler's reflective path reads the BridgeMethodInfo on a plugin superclass's fields,
     * so this annotation is what that path would find.
     */
    @BridgeMethodInfo(name = "x.canIUse", params = {"method"}, results = {"isAvailable", "params", "results"})
    public final String name = "x.canIUse";

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PROTECT;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
