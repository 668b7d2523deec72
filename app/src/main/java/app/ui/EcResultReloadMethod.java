/*
 * Declares the private bridge method "ecResultReload", whose request model defines no properties.
 * getName and getAccess return final field values, and a static map holds one fixed metadata
 * entry.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcResultReloadMethod extends BaseBridgeMethod<EcResultReloadRequest, Object> {
    @BridgeMethodInfo(name = "ecResultReload", params = {""})
    public final String name = "ecResultReload";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Built once when the class loads and shared by every instance and subclass.
     */
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "32482"));
}
