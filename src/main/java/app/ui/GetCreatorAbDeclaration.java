/*
 * Declares getCreatorAB with PROTECT access; it reads a list of keys and returns a settings map.
 * Unlike the other declarations, it also names its param and result model classes through
 * provideParamModel and provideResultModel. GetCreatorAbMethod supplies handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetCreatorAbDeclaration extends IdlBridgeMethod<GetCreatorAbParams, GetSettingsMapResult> {
    @BridgeMethodAnnotation(name = "getCreatorAB", params = {"keys"}, results = {"settings"})
    public final String name = "getCreatorAB";
    public final AccessLevel access = AccessLevel.PROTECT;
    public static final Map<String, Object> TICKET_ID_MAP = SingletonMaps.of(new Pair("TicketID", "37669"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends GetCreatorAbParams> provideParamModel() {
        return GetCreatorAbParams.class;
    }

    @Override
    public final Class<? extends GetSettingsMapResult> provideResultModel() {
        return GetSettingsMapResult.class;
    }
}
