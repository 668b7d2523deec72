/*
 * Abstract bridge method declaration for minis.removeStorageItem, with public access. The
 * annotation lists one parameter and three result keys, and MinisRemoveStorageItemHandler
 * implements the removal.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MinisRemoveStorageItemMethod extends BaseBridgeMethod2<MinisRemoveStorageItemParams, MinisRemoveStorageItemResult> {

    public static final Map<String, Object> TICKET_INFO = MapFactory.mapOf(new Pair("TicketID", "36988"));

    /**
     * The single key parameter matches MinisRemoveStorageItemParams.getKey, which is marked
     * required.
     */
    @BridgeMethodInfo(
            name = "minis.removeStorageItem",
            params = {"key"},
            results = {
                    "is_success",
                    "error_code",
                    "error_msg"
            }
    )
    public final String name;
    public final AccessLevel access;

    public MinisRemoveStorageItemMethod() {
        name = "minis.removeStorageItem";
        access = AccessLevel.PUBLIC;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
