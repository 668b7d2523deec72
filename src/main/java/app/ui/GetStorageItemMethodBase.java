/*
 * Declares the bridge method's PUBLIC access and its name, "minis.getStorageItem"; the annotation
 * on name lists the "key" parameter and the four result keys that GetStorageItemResult maps.
 * GetStorageItemMethod supplies the handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetStorageItemMethodBase extends BaseBridgeMethod<GetStorageItemParams, GetStorageItemResult> {
    public static final Map<String, Object> ticketParams = MapBuilders.mapOf(new Pair("TicketID", "36986"));

    @BridgeMethodDef(name = "minis.getStorageItem", params = "key", results = {"is_success", "error_code", "error_msg", "value"})
    public final String name = "minis.getStorageItem";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
