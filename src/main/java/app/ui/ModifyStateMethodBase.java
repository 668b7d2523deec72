/*
 * Declares the modifyState bridge method: its name, its private access level, and the param and
 * result model interfaces the bridge uses to read and build its payloads. ModifyStateMethod
 * supplies the handle logic.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ModifyStateMethodBase extends BaseBridgeMethod2<ModifyStateParamModel, ModifyStateResultModel> {
    public static final Map<String, Object> TICKET_INFO = MapUtils4.mapOf(new Pair<>("TicketID", "36827"));
    /**
     * The annotation names state as the param key and editStateResult as the result key, which
     * match the keys in the param and result models.
     */
    @BridgeMethod(name = "modifyState", params = "state", results = "editStateResult")
    public final String name = "modifyState";
    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * Provide Args Model
     */
    @Override
    public final Class<? extends ModifyStateParamModel> provideParamModel() {
        return ModifyStateParamModel.class;
    }

    /**
     * Provide Result Model
     */
    @Override
    public final Class<? extends ModifyStateResultModel> provideResultModel() {
        return ModifyStateResultModel.class;
    }


    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
