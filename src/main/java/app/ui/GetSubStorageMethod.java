/*
 * Declares the getSubStorage bridge method: its name, its PRIVATE access level, and the param and
 * result model classes that GetSubStorageHandler pairs with its handle implementation.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetSubStorageMethod extends BaseBridgeMethod<GetSubStorageParams, GetSubStorageResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "35396"));
    /**
     * The annotation lists the JSON keys key, defaultValue and value. These match the keyPath
     * values in GetSubStorageParams and GetSubStorageResult and must stay in step with them.
     */
    @BridgeMethod(name = "getSubStorage", params = {"key", "defaultValue"}, results = {"value"})
    public final String name;
    public final AccessLevel access;

    public GetSubStorageMethod() {
        name = "getSubStorage";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final Class<? extends GetSubStorageParams> provideParamModel() {
        return GetSubStorageParams.class;
    }

    @Override
    public final Class<? extends GetSubStorageResult> provideResultModel() {
        return GetSubStorageResult.class;
    }
}
